/*
 * Registers the built-in expression function named array_get, passing 1 to the base constructor.
 */
package unnamed;

/**
 * 根据索引取数组中的元素
 */
public class ArrayGetFunction extends BuiltinDxFunction {
    @Override
    public String getDxFunctionName() {
        return "array_get";
    }

    public ArrayGetFunction() {
        super(1);
    }
}
