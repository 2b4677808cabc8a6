/*
 * Holds separate static helpers: an int-to-bytes conversion, a base-path prefix, a Dinamic
 * expression evaluator and a file move. The evaluator sends expressions that start with '@'
 * through the v2 tokenizer and AST. Any other text goes through a character scan for $key{desc}
 * groups, and each group goes to the parser looked up by its key.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.taobao.android.dinamic.expression.parser.DinamicDataParser;
import com.taobao.android.dinamic.expressionv2.DinamicASTNode;

import java.io.File;
import java.util.List;

public class FileHelper {

    /**
     * Returns n as four big-endian bytes. Because % binds tighter than >>, the shifts are by 8, 16
     * and 24, and each byte cast keeps only the low eight bits. For example, 0x01020304 gives {1,
     * 2, 3, 4}, and -1 gives four 0xFF bytes, because n % 256 and n have the same low byte.
     */
    public static byte[] intToBytes(int n) {
        byte[] b = new byte[4];
        b[3] = (byte) (n % 256);
        b[2] = (byte) (n >> 8 % 256);
        b[1] = (byte) (n >> 16 % 256);
        b[0] = (byte) (n >> 24 % 256);
        return b;
    }

    /**
     * The base path and path are joined with no separator added between them.
     */
    public static String resolvePath(String path) {
        return AppContextProvider.getInstance().getBasePath() + path;
    }


    public static Object evaluateExpression(String expression, String nodeIdentity, ExpressionContext expressionContext) {
        Object newValue = null;
        // Returns null when the context, its data or the expression is null.
        if (expressionContext == null || expressionContext.getData() == null) {
            return newValue;
        }
        if (expression == null) {
            return newValue;
        }
        // 处理v2的表达式
        if (expression.startsWith("@")) {

            int astVersion = com.taobao.android.dinamic.expressionv2.g.a;
            int logLevel = ExpressionLogConfig.logLevel;

            // If the tokens, the AST node or its value is null, the result stays null.
            Pair<List, List> tokens = new ExpressionTokenizer().tokenize(expression);
            if (tokens != null) {
                com.taobao.android.dinamic.expressionv2.a_2 astBuilder = new com.taobao.android.dinamic.expressionv2.a_2();
                astBuilder.b(expressionContext);
                DinamicASTNode node = astBuilder.a(tokens);
                if (node != null) {
                    Object value = node.c();
                    if (value != null) {
                        newValue = value;
                    }
                }
            }

            return newValue;
        }

        char[] chars = expression.toCharArray();
        StringBuffer parserKeySB = new StringBuffer();
        StringBuffer parserDesSB = new StringBuffer();
        boolean parserKeyFlag = false;
        boolean parserDesFlag = false;
        String parserKey = null;
        // Reads the text in one pass. A '$' starts a key. A '{' ends the key and, if the key
        // passes the check, starts a description. A '}' ends the description and evaluates it. Any
        // other character goes to whichever part is open, and text outside both is dropped.
        for (int i = 0; i < chars.length; i++) {
            char aChar = chars[i];
            // 如果遇到此符号,那么说明匹配到了表达式处理
            if ('$' == aChar) {
                // A new '$' throws away any partial key or description from an earlier group.
                parserKeySB = new StringBuffer();
                parserDesSB = new StringBuffer();
                // 将接下来的解析出来的key存在buffer中
                parserKeyFlag = true;
                parserDesFlag = false;
                // 如果匹配到{,那么说明以此为parserKey的结束
                // 将这之间的作为parserKey
            } else if ('{' == aChar && parserKeyFlag) {
                // 说明key解析完成
                parserKey = parserKeySB.toString();


                // If the key fails the check, collecting stops. Since parserDesFlag is still
                // false, the text inside the braces and the closing '}' are skipped until the next
                // '$'.
                if (!com.taobao.android.dinamic.expression.parser.a_2.a(parserKey)) {

                    // 说明未匹配到
                    parserKeyFlag = false;
                    continue;
                }

                // 停止匹配key
                parserKeyFlag = false;

                // 开始解析desc
                parserDesFlag = true;
                // 遇到}说明匹配到了desc的结束i位置
            } else if ('}' == aChar && parserDesFlag) {
                String parserDes = parserDesSB.toString();
                // An empty description, as in $key{}, returns the whole context data without
                // calling any parser.
                if (TextUtils.isEmpty(parserDes)) {
                    newValue = expressionContext.getData();
                    // parserKey desc都不为空,可以进行正常的流程
                } else {
                    // A missing parser or a parser exception is recorded against nodeIdentity, and
                    // newValue keeps whatever an earlier group set.
                    DinamicDataParser parser = com.taobao.android.dinamic.expression.parser.a_2.b(parserKey);
                    if (parser != null) {
                        // 进行处理
                        try {
                            newValue = parser.parser(parserDes, expressionContext);
                        } catch (Throwable e) {
                            int errorFlag = com.taobao.android.dinamic.c.c;
                            expressionContext.getResult().getErrors().record("parserException", nodeIdentity);
                        }
                    } else {
                        expressionContext.getResult().getErrors().record("parserNotFound", nodeIdentity);
                    }
                }

                // 检测到非空结果,直接返回
                if (newValue != null && !(newValue instanceof String && TextUtils.isEmpty(newValue.toString()))) {
                    return newValue;
                }
                parserDesFlag = false;
                // 正常的字符串
            } else if (parserKeyFlag) {
                parserKeySB.append(aChar);
            } else if (parserDesFlag) {
                parserDesSB.append(aChar);
            }
        }

        // Reached when no group gave a non-empty value. It returns the last value set, which may
        // be an empty string, or null.
        return newValue;
    }


    /**
     * Moves the file with a single renameTo, with no copy fallback. It returns false when the
     * source is missing or when any step fails.
     */
    public static boolean moveFile(File sourceFile, File targetFile) {
        if (!sourceFile.exists()) {
            return false;
        }
        // An existing target is deleted first, and if that delete fails the move is abandoned.
        if (targetFile.exists()) {
            boolean ret = targetFile.delete();
            if (!ret) {
                return false;
            }
        }
        if (!targetFile.getParentFile().exists()) {
            boolean ret = targetFile.getParentFile().mkdirs();
            if (!ret) {
                return false;
            }
        }
        // The result of setWritable is not checked; the rename below decides success.
        if (!targetFile.getParentFile().canWrite()) {
            targetFile.getParentFile().setWritable(true);
        }

        boolean ret = sourceFile.renameTo(targetFile);
        if (!ret) {
            FileLogger.e("FileUtils", "mvFile", "rename fail", sourceFile.getName());
            return false;
        }
        return true;
    }
}
