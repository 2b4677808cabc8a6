/*
 * Names a function "array_contains" built on ArrayDxFunction with argument 1.
 */
package unnamed;

public class ArrayContainsFunction extends ArrayDxFunction {

    public ArrayContainsFunction(){
        super(1);
    }

    @Override
    public String getDxFunctionName() {
        return "array_contains";
    }
}
