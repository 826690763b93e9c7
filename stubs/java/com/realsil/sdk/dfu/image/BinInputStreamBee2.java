/*
 * Stand-in for the realsil SDK's BinInputStreamBee2, which is not served here: the image parser for
 * the Bee2 (icType 5) chips, reading the stand-in image layout described in BaseBinInputStream.
 */
package com.realsil.sdk.dfu.image;

import java.io.IOException;
import java.io.InputStream;

public class BinInputStreamBee2 extends BaseBinInputStream {
    public BinInputStreamBee2(InputStream in) throws IOException {
        super(in);
    }
}
