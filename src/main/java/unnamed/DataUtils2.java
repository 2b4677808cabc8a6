/*
 * Stateless static helpers for reading asset and file contents, checking DinamicX template items,
 * reading values out of fastjson objects and arrays, and coercing loosely typed values to booleans
 * and numbers. Read failures mostly come back as empty bytes, null or a partial string instead of
 * exceptions, while the numeric coercions may throw on text that does not parse.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.model.DXJSONObjectForVM;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.List;

public class DataUtils2 {

	/**
	 * Looks only in /data/local/tmp, and is true for a directory of that name as well as a file.
	 */
	public static boolean existsInTmpDir(String fileName) {
		String path = "/data/local/tmp/";
		File file = new File(path,fileName);
		return file.exists();
	}

	public static byte[] readAssetBytes(Context context, String fileName) {
		AssetManager am = context.getAssets();
		// An error from open is printed and one from the read is swallowed, but both end in an
		// empty array, the same result an empty asset gives.
		try {
			InputStream inputStream1 = am.open(fileName);
			if(inputStream1 == null) return "".getBytes();
			BufferedInputStream inputStream = null;
			try {
				inputStream = new BufferedInputStream(inputStream1);
				int length = inputStream.available();
				byte []bytes = new byte[length];
				inputStream.read(bytes);
				return bytes;
			} catch (IOException ignored) {
			} finally {
				if(inputStream != null)
					try {
						inputStream.close();
					} catch (Exception ignored) {

					}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "".getBytes();
	}

	/**
	 * False for null, empty, exactly "false" (case-sensitive) or "0"; any other text, such as
	 * "FALSE" or "no", counts as true.
	 */
	public static boolean parseBoolean(String boolString){
		return boolString != null && !boolString.equals("false") && !boolString.equalsIgnoreCase("0") && !boolString.isEmpty();
	}

    /**
     * Read the content of a file, and return as a String
     *
     * @param path file path
     * @param fileName file name
     * @return File content, or null if the file does not exist
     */
    public static String readFileToString(String path, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        File targetFile = new File(path, fileName);
        if(!targetFile.exists()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(targetFile), "UTF-8"));
            String text;
            // Lines are appended without their separators, so a file holding "a\nb" comes back as
            // "ab"; a read error keeps what was read so far instead of returning null.
            while ((text = reader.readLine()) != null) {
                stringBuilder.append(text);
            }
        } catch (IOException ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {}
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Check whether a dinamicx template item has a name and a valid version
     */
    public static boolean isValidTemplate(DXTemplateItem item) {
        // Requires item.a non-empty and item.b of 0 or more.
        return item != null && !TextUtils.isEmpty(item.a) && item.b > -1;
    }

    /**
     * Check the dinamicx template item and that the template name is not empty
     */
    public static boolean isValidTemplateNamed(String templateName, DXTemplateItem item) {
        return isValidTemplate(item) && !TextUtils.isEmpty(templateName);
    }

    /**
     * Strings are judged by their characters, not parsed: "1e5" and "v1.2" both count, while an
     * Integer or a BigDecimal does not.
     */
    public static boolean isDecimalNumber(Object value) {
        if(value instanceof Float || value instanceof Double) {
            return true;
        }
        if(value instanceof String) {
            String str = (String) value;
            return str.indexOf('.') != -1 || str.indexOf('e') != -1 || str.indexOf('E') != -1;
        }
        return false;
    }

    /**
     * Reads a property of a JSON object, or an element of a JSON array by index
     */
    public static Object getPropertyValue(DXRuntimeContext context, Object object, String propertyName) {
        try {
            // A DXJSONObjectForVM is unwrapped by calling this method again on its data; for a
            // JSONArray the name must be an integer index in range, otherwise the failure is
            // logged and null returned. Any other object, including null, also gives null.
            if (object instanceof DXJSONObjectForVM) {
                DXJSONObjectForVM jsonObjectForVM = (DXJSONObjectForVM)object;
                return getPropertyValue(context, jsonObjectForVM.getData(), propertyName);
            } else if (object instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject)object;
                return jsonObject.get(propertyName);
            } else if (object instanceof JSONArray) {
                JSONArray jsonArray = (JSONArray)object;

                try {
                    int index = Integer.parseInt(propertyName);
                    return jsonArray.get(index);
                } catch (Exception e) {
                    DxLogger.logError("DXExpressionParser list index is not number");
                    return null;
                }
            } else if (context != null && context.supportDataProxy() ) {
                // reaching the data proxy fails; the error is printed below and null returned
                context.getDataProxy();
                throw null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * 判断是否是dataProxy的数组
     */
    public static boolean isDataProxyList(DXRuntimeContext runtimeContext, Object dataContext) {
        // A JSONArray is excluded even though it is a List, so only other List types count, and
        // only when the context supports a data proxy.
        if (runtimeContext != null && runtimeContext.supportDataProxy() && !(dataContext instanceof JSONArray) && dataContext instanceof List){
            return true;
        }

        return false;
    }

    /**
     * Blank strings give 0 but other text goes to Double.parseDouble, which throws on non-numbers;
     * a Character gives its code, so 'A' is 65.0.
     */
    public static double toDouble(Object object) {
        if (object == null) {
            return 0;
        } else if (object instanceof String) {
            String strVal = (String) object;
            if ("".equals(strVal.trim())) {
                return 0;
            }
            return Double.parseDouble((String) object);
        } else if (object instanceof Character) {
            return (Character)object;
        } else if (object instanceof Number) {
            return ((Number) object).doubleValue();
        } else if (object instanceof Boolean) {
            throw new IllegalArgumentException("Boolean->Double coercion exception");
        } else {
            return 0;
        }
    }

    public static long toLong(Object object) {
        if (object == null) {
            return 0;
        } else if (object instanceof String) {
            if ("".equals(object)) {
                return 0;
            }
            return Long.parseLong((String) object);
        } else if (object instanceof Character) {
            return (Character)object;
        } else if (object instanceof Number) {
            return ((Number) object).longValue();
        } else if (object instanceof Boolean) {
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Boolean is tested before Number, so true throws; a Long beyond int range is narrowed by
     * intValue, e.g. 4294967297L becomes 1.
     */
    public static int toInt(Object object) {
        if (object == null) {
            return 0;
        } else if (object instanceof String) {
            if ("".equals(object)) {
                return 0;
            }
            return Integer.parseInt((String) object);
        } else if (object instanceof Character) {
            return (Character)object;
        } else if (object instanceof Boolean) {
            throw new IllegalArgumentException("Boolean->Integer coercion exception");
        } else if (object instanceof Number) {
            return ((Number) object).intValue();
        } else {
            return 0;
        }
    }

    /**
     * Null throws but a blank string gives 0; a Number goes through toString, so a Double 0.1
     * becomes exactly 0.1; a Character becomes its code, 'A' giving 65; any other type gives null.
     */
    public static BigDecimal toBigDecimal(Object value) {
        if(value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if(value == null) {
            throw new IllegalArgumentException("BigDecimal coercion exception. arg is null");
        }

        if(value instanceof String) {
            String strVal = (String) value;
            if("".equals(strVal.trim())) {
                return BigDecimal.valueOf(0);
            }
            return new BigDecimal(strVal);
        }

        if(value instanceof Number) {
            return new BigDecimal(value.toString());
        }
        if(value instanceof Character) {
            Character charVal = (Character) value;
            return new BigDecimal(charVal);
        }

        return null;
    }

}
