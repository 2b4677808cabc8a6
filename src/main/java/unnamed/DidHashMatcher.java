/*
 * Checks whether a key falls in a hash range written as text. The key's hash is reduced modulo the
 * first number in the value. The match holds when that remainder lies between the second and third
 * numbers, both inclusive.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DidHashMatcher extends HashMatchBase {

    private static Pattern numberPattern = Pattern.compile("\\d+");

    @Override
    public boolean equals(String key, String value) {
        // Collects every run of digits and skips signs and separators, so "100, 0-49" yields 100,
        // 0 and 49.
        Matcher matcher = numberPattern.matcher(value);
        List<Integer> numberList = new ArrayList<>();
        while (matcher.find()){
            numberList.add(Integer.parseInt(matcher.group()));
        }

        // expects "<modulus> <lower bound> <upper bound>"
        if (numberList.size() == 3) {
            long l = HashCalculator.hash(key);
            long mod = l % numberList.get(0);
            if(DebugLogger4.isEnabled(0)) DebugLogger4.log("HashCompare","equals","mod",mod);

            // Example: hash 1234 with value "100 0 49" gives 1234 % 100 = 34, which lies in 0..49,
            // so the result is true.
            return mod >= numberList.get(1) && mod <= numberList.get(2);
        } else {
            throw new IllegalArgumentException("did_hash candidate format is illegal");
        }
    }
}
