/*
 * Converts between raw bytes and Base64 text using the standard 64-character alphabet with '='
 * padding. encode takes the input three bytes at a time and writes four characters per group,
 * padding the last group when one or two bytes remain. base64Decode reverses this four characters
 * at a time and sizes its output from the padding it finds.
 */
package com.telvinix.suitemcommerce.utilities;

/**
 * Clase para codificar y decodificar información en base64.
 */
class Base64Encode {

    /**
     * A character's index in this string is its 6-bit value.
     */
    private static final String base64chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    public static String encode(byte[] buffer) {
        StringBuilder sb = new StringBuilder((buffer.length * 4) / 3);

        for (int i = 0; i < buffer.length; i += 3) {
            // Masking with 0xFC before the shift keeps a negative byte from sign-extending; for
            // example, byte 0x4D gives index 19.
            sb.append(base64chars.charAt((buffer[i] & 0xFC) >> 2));
            int first = (buffer[i] & 0x03) << 4;
            if (i + 1 < buffer.length) {
                sb.append(base64chars.charAt(first | ((buffer[i + 1] & 0xF0) >> 4)));
                int second = (buffer[i + 1] & 0x0F) << 2;
                if (i + 2 < buffer.length) {
                    sb.append(base64chars.charAt(second | ((buffer[i + 2] & 0xC0) >> 6)));
                    sb.append(base64chars.charAt(buffer[i + 2] & 0x3F));
                } else {
                    sb.append(base64chars.charAt(second));
                    sb.append('=');
                }
            } else {
                // With one leftover byte, 0x4D encodes as TQ==.
                sb.append(base64chars.charAt(first));
                sb.append("==");
            }
        }
        return sb.toString();
    }

    public static byte[] base64Decode(String input) {
        if (input.length() % 4 != 0) {
            throw new IllegalArgumentException("Invalid base64 input");
        }
        // Allows three bytes per four characters, minus the characters from the first '=' onward;
        // for TQ== that is 3 - 2 = 1 byte.
        byte[] decoded = new byte[(input.length() * 3) / 4 - (input.indexOf('=') > 0 ? input.length() - input.indexOf('=') : 0)];
        char[] inChars = input.toCharArray();
        int j = 0;
        int b[] = new int[4];
        for (int i = 0; i < inChars.length; i += 4) {
            b[0] = base64chars.indexOf(inChars[i]);
            b[1] = base64chars.indexOf(inChars[i + 1]);
            b[2] = base64chars.indexOf(inChars[i + 2]);
            b[3] = base64chars.indexOf(inChars[i + 3]);
            // The byte cast drops the high bits left by the shift; TQ== gives (19<<2)|(16>>4) =
            // 77, which is 0x4D.
            decoded[j++] = (byte) ((b[0] << 2) | (b[1] >> 4));
            // padding ('=') is not in the alphabet, so indexOf yields -1
            if (b[2] >= 0) {
                decoded[j++] = (byte) ((b[1] << 4) | (b[2] >> 2));
                if (b[3] >= 0) {
                    decoded[j++] = (byte) ((b[2] << 6) | b[3]);
                }
            }
        }

        return decoded;
    }
}
