/*
 * Stand-in for the realsil SDK's BinInputStreamBee1, which is not served here: the image parser for
 * the Bee1 family (icType 3 and below) chips, reading the stand-in image layout described in BaseBinInputStream.
 */
package com.realsil.sdk.dfu.image;

import java.io.IOException;
import java.io.InputStream;

public class BinInputStreamBee1 extends BaseBinInputStream {
    public BinInputStreamBee1(InputStream in) throws IOException {
        super(in);
    }
}
