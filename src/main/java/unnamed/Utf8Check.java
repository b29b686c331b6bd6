package unnamed;

/**
 * Tells whether a byte array slice contains valid UTF-8.
 *
 */
final class Utf8Check {

    /**
     * Packs a lead byte and one following byte into a state value, or returns -1 if either is out of range.
     */
    private static int stateOfTwoBytes(int byte1, int byte2) {
        // A lead above 0xF4 cannot start valid UTF-8, and a follow byte above 0xBF is no
        // continuation byte; the comparisons are on signed bytes.
        if (byte1 <= (byte) 0xF4 && byte2 <= (byte) 0xBF) {
            // Both bytes are negative, so the lead lands in bits 0-7 and the complement of byte2 in
            // bits 8-15. For example, 0xE2 and 0x82 pack to 0x7DE2. The result is never 0 or -1.
            return byte1 ^ (byte2 << 8);
        } else {
            return -1;
        }
    }

    /**
     * Like stateOfTwoBytes, but a third pending byte lands unchanged in bits 16-23. The result is
     * negative, yet never -1, because bits 8-15 hold the complement of a continuation byte.
     */
    private static int stateOfThreeBytes(int byte1, int byte2, int byte3) {
        if (byte1 <= (byte) 0xF4 && byte2 <= (byte) 0xBF && byte3 <= (byte) 0xBF) {
            return byte1 ^ (byte2 << 8) ^ (byte3 << 16);
        } else {
            return -1;
        }
    }

    /**
     * Continues a validation from the given state. A state of 0 means that no bytes of an unfinished sequence are
     * pending; otherwise the state holds the pending bytes, the first one in bits 0-7 and the next ones in the
     * higher bytes.
     *
     * <p>This method behaves exactly as {@link #isValidUtf8(byte[], int, int)} when given {@code state == 0}.
     *
     * @param state either 0, <em>or</em> a combination of the pending bytes as described above
     * @return 0 if valid, -1 if malformed, or else a state value as described above for a sequence that is
     *     unfinished at the end of the byte array.
     */
    public static int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        if (state != 0) {
            // With no new bytes, the pending state is handed back unchanged.
            if (index >= limit) {
                return state;
            }
            int byte1 = (byte) state;
            // Picks the sequence length from the pending lead: 0 means two bytes, 1 means three
            // (0xE0-0xEF) and 2 means four.
            switch (byte1 < (byte) 0xF0 ? ((byte1 >= (byte) 0xE0) ? 1 : 0) : 2) {
                case 0:
                    // Rejects the overlong leads 0xC0-0xC1 and stray continuation bytes.
                    // isValidUtf8 hands these back unchecked when they end the slice.
                    if (byte1 < (byte) 0xC2) {
                        return -1;
                    }
                    if (bytes[index++] > (byte) 0xBF) {
                        return -1;
                    }
                    break;
                case 1:
                    // Packing flipped byte2 through the lead's sign bits, so complementing
                    // restores it. A result of 0 means only the lead was pending, since a
                    // continuation byte is never 0.
                    int byte2 = (byte) ~(state >> 8);
                    if (byte2 == 0) {
                        byte2 = bytes[index++];
                        if (index >= limit) {
                            // The 0xE0 and 0xED checks below are left for the call that resumes
                            // this state.
                            return stateOfTwoBytes(byte1, byte2);
                        }
                    }
                    // After 0xE0 the second byte must be at least 0xA0 to exclude overlong forms.
                    // After 0xED it must be below 0xA0 to exclude surrogates.
                    if (byte2 > (byte) 0xBF
                            || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                            || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)) {
                        return -1;
                    }
                    if (bytes[index++] > (byte) 0xBF) {
                        return -1;
                    }
                    break;
                default:
                    byte2 = (byte) ~(state >> 8);
                    // Zero marks byte3 as not yet read. This works because a real continuation
                    // byte is never 0.
                    int byte3 = 0;
                    if (byte2 == 0) {
                        byte2 = bytes[index++];
                        if (index >= limit) {
                            return stateOfTwoBytes(byte1, byte2);
                        }
                    } else {
                        byte3 = (byte) (state >> 16);
                    }
                    if (byte3 == 0) {
                        byte3 = bytes[index++];
                        if (index >= limit) {
                            return stateOfThreeBytes(byte1, byte2, byte3);
                        }
                    }
                    // The shift rejects 0xF0 with a second byte below 0x90, 0xF4 with one of 0x90
                    // or more, and leads above 0xF4. For example, F4 90 gives (0x40000000 + 0) >>
                    // 30 = 1.
                    if (byte2 > (byte) 0xBF
                            || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                            || byte3 > (byte) 0xBF) {
                        return -1;
                    }
                    if (bytes[index++] > (byte) 0xBF) {
                        return -1;
                    }
                    break;
            }
        }
        // Once the pending character is complete, the rest of the slice is checked from scratch.
        return isValidUtf8(bytes, index, limit);
    }

    /**
     * Returns 0 if the byte array slice is a valid UTF-8 string, -1 if it is malformed, or a state value for a
     * sequence that is unfinished at the end of the slice.
     *
     * <p>Basically this requires that all the multi-byte UTF-8 characters in the array are the correct form and not
     * one of:
     *
     * <ul>
     *   <li>Any individual surrogate U+D800 - U+DFFF
     *   <li>Any overlong forms of the previous
     *   <li>Values not representable in UTF-16 (> 0x110000)
     * </ul>
     */
    public static int isValidUtf8(byte[] bytes, int index, int limit) {
        // Skips the ASCII prefix, since non-negative bytes need no further checks.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }

        if (index < limit) {
            while (index < limit) {
                int byte1 = bytes[index++];
                if (byte1 < 0) {
                    // Simple case
                    if (byte1 < (byte) 0xE0) {
                        // Must have at least two bytes to continue
                        if (index < limit) {
                            // Disallow overlong 2-byte sequences
                            if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                                return -1;
                            }
                        } else {
                            // A lone lead at the end becomes the state. It is negative, so it
                            // never equals 0 or -1.
                            return byte1;
                        }
                    }
                    // Actually 3 bytes?
                    else if (byte1 < (byte) 0xF0) {
                        // Must have at least three bytes to continue
                        if (index < limit - 1) {
                            int byte2 = bytes[index++];
                            // Disallow invalid bytes and surrogates
                            if (byte2 > (byte) 0xBF
                                    || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                                    || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)) {
                                return -1;
                            } else if (bytes[index++] > (byte) 0xBF) {
                                // Disallow trailing-continuation bytes
                                return -1;
                            }
                        } else {
                            // At most one byte follows the lead here.
                            return stateAtEnd(bytes, index, limit);
                        }
                    }
                    // Must be 4 bytes
                    else {
                        // Must have at least four total bytes left to continue
                        if (index < limit - 2) {
                            int byte2 = bytes[index++];
                            // Disallow invalid bytes and underflow/overflow frames
                            if (byte2 > (byte) 0xBF
                                    || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                                    // Disallow trailing-continuation bytes
                                    || bytes[index++] > (byte) 0xBF
                                    || bytes[index++] > (byte) 0xBF) {
                                return -1;
                            }
                        } else {
                            // At most two bytes follow the lead here, so stateAtEnd never reaches
                            // its default.
                            return stateAtEnd(bytes, index, limit);
                        }
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Returns the state for a sequence that is unfinished at the limit. Throws if more than two bytes follow.
     */
    private static int stateAtEnd(byte[] bytes, int index, int limit) {
        // index points just past the lead byte.
        int byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                // If we get no more, state is based on the final byte from earlier.
                return byte1 > (byte) 0xF4 ? -1 : byte1;
            case 1:
                return stateOfTwoBytes(byte1, bytes[index]);
            case 2:
                return stateOfThreeBytes(byte1, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }
}
