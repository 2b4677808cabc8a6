/*
 * Computes Reed-Solomon check symbols in place. encode treats the leading part of an array as
 * data, shifts it by the number of check symbols, divides it by a generator polynomial and writes
 * the remainder into the trailing slots. Generators are cached by degree and extended on demand,
 * so the cache grows across calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * <P>Implements Reed-Solomon encoding, as the name implies.</P>
 */
public final class ReedSolomonEncoder {

  private final GaloisField field;
  /**
   * Index d holds the generator of degree d. Index 0 is the constant polynomial 1 added in the
   * constructor.
   */
  private final List<GenericGFPoly> generators;

  public ReedSolomonEncoder(GaloisField field) {
    this.field = field;
    this.generators = new ArrayList<GenericGFPoly>();
    generators.add(new GenericGFPoly(field, new int[]{1}));
  }

  private GenericGFPoly buildGenerator(int degree) {
    if (degree >= generators.size()) {
      // extend the cached generators from the last one up to the requested degree
      GenericGFPoly ret = ListUtils4.get(generators, 1);
      for (int current = generators.size(); current <= degree; current++) {
        // Each pass multiplies in one degree-one factor built from field.exp(generatorBase +
        // current - 1) and appends the product. With only the constant cached and degree 10, ten
        // products are added and get(10) returns the last.
        ret = ret.multiply(new GenericGFPoly(field, new int[]{1, field.exp(field.getGeneratorBase() + (current - 1))}));
        generators.add(ret);
      }
    }
    return generators.get(degree);
  }

  public void encode(int[] toEncode, int ecBytes) {
    if (ecBytes == 0) {
      throw new IllegalArgumentException("No error correction bytes");
    }
    // For a 26-element array with ecBytes 10, the first 16 elements are data and the last 10 are
    // overwritten.
    int dataBytes = toEncode.length - ecBytes;
    if (dataBytes <= 0) {
      throw new IllegalArgumentException("No data bytes provided");
    }
    GenericGFPoly generator = buildGenerator(ecBytes);
    int[] infoCoefficients = new int[dataBytes];
    System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
    GenericGFPoly info = new GenericGFPoly(field, infoCoefficients);
    info = info.multiplyByMonomial(ecBytes, 1);
    GenericGFPoly remainder = info.divide(generator)[1];
    int[] coefficients = remainder.getCoefficients();
    // The remainder can have fewer than ecBytes coefficients. For example, 8 coefficients with
    // ecBytes 10 writes zeros at dataBytes and dataBytes+1, then the remainder from dataBytes+2
    // onward.
    int numZeroCoefficients = ecBytes - coefficients.length;
    for (int i = 0; i < numZeroCoefficients; i++) {
      toEncode[dataBytes + i] = 0;
    }
    System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
  }

}
