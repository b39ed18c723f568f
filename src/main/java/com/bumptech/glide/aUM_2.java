package com.bumptech.glide;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Glide's ImageHeaderParserUtils: the first type a parser knows, or UNKNOWN. */
public final class aUM_2 {
    public static ImageHeaderParser.ImageType PrN(List parsers, InputStream is, recycle.ArrayPool arrayPool) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, is, arrayPool);
    }
}
