/*
 * Thin wrappers over the OpenCC Android converter that switch Chinese text between simplified and
 * traditional script.
 */
package com.fenrorex.search.util;

import android.content.Context;

import com.zqc.opencc.android.lib.ChineseConverter;
import com.zqc.opencc.android.lib.ConversionType;

public class ConvertorUtils {

    /**
     * Simplified to traditional; FilterUtils applies it to the input in the "1" language branch.
     */
    public static String convertor2Traditional(String content,Context context){
        content = ChineseConverter.convert(content, ConversionType.S2T, context);
        return content;
    }

    /**
     * Reverse direction, using the T2S conversion table.
     */
    public static String convertor2Simplified(String content,Context context){
        content = ChineseConverter.convert(content, ConversionType.T2S, context);
        return content;
    }
}
