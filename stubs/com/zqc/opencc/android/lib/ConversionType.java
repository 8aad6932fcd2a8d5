// Stand-in for the OpenCC Android library's ConversionType, which no registry serves: the two
// directions that ConvertorUtils asks ChineseConverter for.
package com.zqc.opencc.android.lib;

/**
 * Two values only; OpenCC defines more, such as S2TW.
 */
public enum ConversionType {
    S2T,
    T2S
}
