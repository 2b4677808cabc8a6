/*
 * Reads numbers one at a time from a character array, starting at a given index and moving
 * position and current together through nextChar. readFloat parses sign, integer digits, fraction
 * and exponent into an int mantissa of at most nine significant digits plus a decimal scale, then
 * builds the float using a table of powers of ten; readInt reads a single digit. After each value
 * skipSeparators moves past tabs, newlines, spaces and commas, so the next read starts at the next
 * number. Each method first checks InstrumentAPI for its own $surgeonFlag id and, when it is
 * supported, uses the dispatched result instead.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class JsonNumberReader {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds 10^0 through 10^127; readFloat only looks it up with scales from -125 to 127, so the
     * index stays between 0 and 127.
     */
    private static final double[] POWERS_OF_TEN;
    private final char[] chars;
    private final int length;
    /**
     * position is the index of current in chars; it stops at length, where current becomes char 0.
     */
    public int position;
    private char current;

    static {
        POWERS_OF_TEN = new double[128];
        for (int i = 0; i < POWERS_OF_TEN.length; i++) {
            POWERS_OF_TEN[i] = Math.pow(10.0, (double) i);
        }
    }

    public JsonNumberReader(String json, int position) {
        try {
            chars = json.toCharArray();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        this.position = position;
        length = chars.length;
        // The first char is read directly, so a starting position at or past the array's end, such
        // as an empty string at 0, throws ArrayIndexOutOfBoundsException.
        current = chars[position];
    }

    /**
     * Moves position forward but never beyond length, and returns char 0 once it reaches length,
     * so every later call keeps returning 0 and the digit loops stop at the end of input.
     */
    private char nextChar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Character) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (position < length) {
            position++;
        }
        if (position == length) {
            return 0;
        }
        return chars[position];
    }

    /**
     * Throws unless the hook intercepts; only in that case do the callers' following result = 0F
     * lines run.
     */
    private void unexpected(char value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, value});
            return;
        }
        throw new RuntimeException("Unexpected char '" + value + "'.");
    }

    public void advance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        current = nextChar();
    }

    /**
     * Converts only the one current character, e.g. at "7, 8" it returns 7 and leaves current on
     * '8' after skipping the separators.
     */
    public int readInt() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Integer) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        skipWhitespace();
        int value = current - '0';
        current = nextChar();
        skipSeparators();
        return value;
    }

    public float readFloat() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Float) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        skipWhitespace();

        float result = Float.NaN;
        // The labelled do-while(false) runs once and any branch can leave it with break loop, so
        // every outcome still reaches skipSeparators. result stays NaN when the char after an
        // optional sign is neither a digit nor '.', e.g. "abc" or "-x".
        loop:
        do {
            ISurgeon parseSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(parseSurgeon, "5")) {
                result = (Float) parseSurgeon.surgeon$dispatch("5", new Object[]{this});
                break loop;
            }
            // mantissa keeps at most nine significant digits, counted by intValueCount, so it fits
            // in an int; fracScale is the power of ten to apply, raised by dropped integer digits
            // and lowered by kept fraction digits.
            int mantissa = 0;
            int fracScale = 0;
            boolean hasInt = false;
            boolean positive = true;
            switch (current) {
                case '+':
                    positive = true;
                    current = nextChar();
                    break;
                case '-':
                    positive = false;
                    current = nextChar();
                    break;
            }

            int intValueCount = 0;

            switch (current) {
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    hasInt = true;
                    do {
                        // Integer digits past the ninth are not stored, but each one adds 1 to the
                        // scale, e.g. "12345678901" gives mantissa 123456789 and fracScale 2,
                        // later 1.23456789e10.
                        if (intValueCount < 9) {
                            intValueCount++;
                            mantissa = mantissa * 10 + (current - '0');
                        } else {
                            fracScale++;
                        }
                        current = nextChar();
                    }
                    while (current >= '0' && current <= '9');
                    break;
                case '0':
                    // Leading zeros are skipped. A bare zero such as "0," or "-0" returns 0 at
                    // once, while "0." or "0e5" go on with hasInt set and a zero mantissa.
                    do {
                        current = nextChar();
                    }
                    while (current == '0');
                    if (current == '.' || current == 'E' || current == 'e') {
                        hasInt = true;
                    } else if (current >= '1' && current <= '9') {
                        hasInt = true;
                        do {
                            if (intValueCount < 9) {
                                intValueCount++;
                                mantissa = mantissa * 10 + (current - '0');
                            } else {
                                fracScale++;
                            }
                            current = nextChar();
                        }
                        while (current >= '0' && current <= '9');
                    } else {
                        result = 0F;
                        break loop;
                    }
                    break;
                case '.':
                    break;
                default:
                    break loop;
            }

            if (current == '.') {
                current = nextChar();
                switch (current) {
                    case '0':
                        // Zeros right after the point and before any significant digit only lower
                        // the scale. E.g. "0.05": the loop reads one zero and sets fracScale to
                        // -1, then the fall-through adds 5 and makes it -2, giving 5/100. If only
                        // zeros follow, the value is zero: with integer digits it goes on to the
                        // exponent, and without them (".00") it returns 0.
                        if (intValueCount == 0) {
                            do {
                                current = nextChar();
                                fracScale--;
                            }
                            while (current == '0');

                            if (current < '1' || current > '9') {
                                if (hasInt) {
                                    break;
                                }
                                result = 0F;
                                break loop;
                            }
                        }
                        // after significant digits a '0' is read as an ordinary fraction digit
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        do {
                            // Fraction digits after nine significant digits in total are read past
                            // and dropped without changing the scale.
                            if (intValueCount < 9) {
                                intValueCount++;
                                mantissa = mantissa * 10 + (current - '0');
                                fracScale--;
                            }
                            current = nextChar();
                        } while (current >= '0' && current <= '9');
                        break;
                    default: {
                        // A point with no digit on either side, such as "." or "-.", is rejected.
                        if (!hasInt) {
                            unexpected(current);
                            result = 0F;
                            break loop;
                        }
                        break;
                    }
                }
            }

            int exp = 0;
            int expDigits = 0;
            boolean expPositive = true;
            // After E or e an optional sign must be followed by a digit, and anything other than a
            // sign or digit is rejected; after the sign, control falls through into the digit
            // handling below.
            switch (current) {
                case 'E':
                case 'e':
                    current = nextChar();
                    switch (current) {
                        case '+':
                        case '-':
                            expPositive = current == '+';

                            current = nextChar();
                            switch (current) {
                                case '0':
                                case '1':
                                case '2':
                                case '3':
                                case '4':
                                case '5':
                                case '6':
                                case '7':
                                case '8':
                                case '9':
                                    break;
                                default:
                                    unexpected(current);
                                    result = 0F;
                                    break loop;
                            }
                        case '0':
                        case '1':
                        case '2':
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                        case '7':
                        case '8':
                        case '9':
                            switch (current) {
                                case '0':
                                    // Leading exponent zeros are skipped; if no other digit
                                    // follows, as in "1e00", exp stays 0.
                                    do {
                                        current = nextChar();
                                    }
                                    while (current == '0');

                                    if (current < '1' || current > '9') {
                                        break;
                                    }

                                case '1':
                                case '2':
                                case '3':
                                case '4':
                                case '5':
                                case '6':
                                case '7':
                                case '8':
                                case '9':
                                    exp = 0;
                                    // only the first three exponent digits are taken
                                    do {
                                        if (expDigits < 3) {
                                            expDigits++;
                                            exp = exp * 10 + (current - '0');
                                        }
                                        // Digits past the third are still read, so the reader ends
                                        // after the whole exponent.
                                        current = nextChar();
                                    }
                                    while (current >= '0' && current <= '9');
                                    break;
                            }
                            break;
                        default:
                            unexpected(current);
                            result = 0F;
                            break loop;
                    }
                    break;
            }

            // Worked example "-12.5e2": mantissa 125 with fracScale -1 and exp 2, so scale is 1;
            // the sign makes the mantissa -125, and the result is -125 × 10 = -1250.
            int scale = exp * (expPositive ? 1 : -1) + fracScale;

            if (!positive) {
                mantissa = -mantissa;
            }
            ISurgeon scaleSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(scaleSurgeon, "7")) {
                result = (Float) scaleSurgeon.surgeon$dispatch("7", new Object[]{mantissa, scale});
                break loop;
            }
            float f;
            // The mantissa test comes first, so "0e200" gives 0, not infinity. Scales below -125
            // give 0, scales of 128 or more give an infinity with the mantissa's sign, and these
            // bounds keep the table lookups inside its 128 entries.
            if (mantissa == 0 || scale < -125) {
                f = 0F;
            } else if (scale >= 128) {
                if (mantissa > 0) {
                    f = Float.POSITIVE_INFINITY;
                } else {
                    f = Float.NEGATIVE_INFINITY;
                }
            } else if (scale == 0) {
                f = mantissa;
            } else {
                // Scaling is done in double and only the final product is narrowed to float.
                double f1 = mantissa;
                if (mantissa >= (1 << 26)) {
                    f1 = ++f1;
                }
                if (scale > 0) {
                    f1 *= POWERS_OF_TEN[scale];
                } else {
                    f1 /= POWERS_OF_TEN[-scale];
                }
                f = (float) f1;
            }
            result = f;
        }
        while (false);

        skipSeparators();
        return result;
    }

    /**
     * Separators are tab, newline, space and comma; any other character, including '\r', stops the
     * skip.
     */
    public void skipSeparators() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        while (position < length) {
            char ch = chars[position];
            if (ch == '\t' || ch == '\n' || ch == ' ' || ch == ',') {
                advance();
            } else {
                return;
            }
        }
    }

    /**
     * Uses Character.isWhitespace, so any Java whitespace is skipped but commas are not. It reads
     * chars[position], which matches current because advance keeps the two in step.
     */
    public void skipWhitespace() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        while (position < length) {
            char ch = chars[position];
            if (Character.isWhitespace(ch)) {
                advance();
            } else {
                return;
            }
        }
    }
}
