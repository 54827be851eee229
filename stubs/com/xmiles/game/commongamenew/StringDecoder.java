package com.xmiles.game.commongamenew;

/**
 * Stand-in for the string decoder of the larger program this library comes from. That program
 * hides some of its strings behind decode(); this project writes no working decoder, so the
 * stand-in hands each string back unchanged and the encoded text is used as it stands.
 */
public class StringDecoder {
    /**
     * 解码字符串
     */
    public static String decode(String text) {
        return text;
    }
}
