/*
 * Does arithmetic in a binary Galois field whose elements are ints below size, using exp and log
 * tables built from the primitive value. Multiplication, inverse and log read the tables, which
 * are filled on first use by ensureInitialized; buildMonomial and getZeroPoly hand out
 * GenericGFPoly values tied to this field.
 */
package unnamed;

public final class GaloisField {
    public static final GaloisField GF256;
    private int[] expTable;
    private int[] logTable;
    private GenericGFPoly zeroPoly;

    static {
        new GaloisField(4201, 4096, 1);
        new GaloisField(1033, 1024, 1);
        new GaloisField(67, 64, 1);
        new GaloisField(19, 16, 1);
        GF256 = new GaloisField(285, 256, 0);
        new GaloisField(301, 256, 1);
    }

    private boolean initialized;
    private final int generatorBase;
    private final int primitive;
    private final int size;

    /**
     * A positive size returns before initialize, so the tables stay null until the first
     * arithmetic call.
     */
    public GaloisField(int primitive, int size, int generatorBase) {
        this.initialized = false;
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        // Tables are otherwise built lazily on first use
        if (size > 0) {
            return;
        }
        initialize();
    }

    private void ensureInitialized() {
        if (!this.initialized) {
            initialize();
        }
    }

    /**
     * Fills expTable with successive powers of 2, reducing by XOR with primitive once a value
     * reaches size; for size 16 and primitive 19 the entries run 1, 2, 4, 8, then (16^19)&15 = 3.
     * logTable skips the last entry because powers repeat after size-1 steps, and logTable[0] is
     * left 0.
     */
    private void initialize() {
        this.expTable = new int[this.size];
        this.logTable = new int[this.size];
        int i = 0;
        int i2 = 1;
        while (true) {
            int i3 = this.size;
            if (i >= i3) {
                break;
            }
            this.expTable[i] = i2;
            i2 <<= 1;
            if (i2 >= i3) {
                i2 = (i2 ^ this.primitive) & (i3 - 1);
            }
            i++;
        }
        for (int i4 = 0; i4 < this.size - 1; i4++) {
            this.logTable[this.expTable[i4]] = i4;
        }
        this.zeroPoly = new GenericGFPoly(this, new int[]{0});
        new GenericGFPoly(this, new int[]{1});
        this.initialized = true;
    }

    int exp(int i) {
        ensureInitialized();
        return this.expTable[i];
    }

    public int getGeneratorBase() {
        return this.generatorBase;
    }

    /**
     * Uses the inverse exponent size-1-log(i); for i = 1 the log is 0, which reads
     * expTable[size-1].
     */
    int inverse(int i) {
        ensureInitialized();
        if (i == 0) {
            throw new ArithmeticException();
        }
        return this.expTable[(this.size - this.logTable[i]) - 1];
    }

    int log(int i) {
        ensureInitialized();
        if (i == 0) {
            throw new IllegalArgumentException();
        }
        return this.logTable[i];
    }

    /**
     * Adds logs modulo size-1; in GF(16) above, 8*3 gives log 3+4 = 7 and expTable[7] = 11.
     */
    int multiply(int i, int i2) {
        ensureInitialized();
        if (i == 0 || i2 == 0) {
            return 0;
        }
        int[] iArr = this.expTable;
        int[] iArr2 = this.logTable;
        return iArr[(iArr2[i] + iArr2[i2]) % (this.size - 1)];
    }

    @Override
    public String toString() {
        StringBuilder createBuilder = StringBuilderUtil2.createBuilder("GF(0x");
        createBuilder.append(Integer.toHexString(this.primitive));
        createBuilder.append(',');
        return HighlightsStyleFormatter.appendAndBuild(createBuilder, this.size, ')');
    }

    /**
     * Places coefficient at index 0 followed by degree zeros; a zero coefficient returns the
     * shared zero polynomial.
     */
    GenericGFPoly buildMonomial(int degree, int coefficient) {
        ensureInitialized();
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.zeroPoly;
        } else {
            int[] iArr = new int[degree + 1];
            iArr[0] = coefficient;
            return new GenericGFPoly(this, iArr);
        }
    }

    GenericGFPoly getZeroPoly() {
        ensureInitialized();
        return this.zeroPoly;
    }
}
