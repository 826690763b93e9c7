/*
 * Stand-in for the realsil SDK's BinInputStreamBbpro, which is not served here: the image parser for
 * the BBPro (icType 4) chips, reading the stand-in image layout described in BaseBinInputStream.
 */
package com.realsil.sdk.dfu.image;

import java.io.IOException;
import java.io.InputStream;

public class BinInputStreamBbpro extends BaseBinInputStream {
    public BinInputStreamBbpro(InputStream in) throws IOException {
        super(in);
    }
}
