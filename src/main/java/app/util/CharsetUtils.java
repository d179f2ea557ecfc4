package app.util;

public class CharsetUtils {
    public static boolean isAllowedChar(char ch) {
        // 符合现代标准汉字区域
        if (ch >= '\u2F00' && ch <= '\u9fcb') {
            return true;
        }
        // 符合Basic Latin区、US-ASCII区和Latin-1 Supplement区
        if (ch >= '\u0000' && ch <= '\u20ba') {
            return true;
        }
        // 符合注音字母汉区
        if (ch >= '\u3100' && ch <= '\u312F') {
            return true;
        }
        // 符合半角字符区
        return ch >= '\uFF01' && ch <= '\uFF65';
    }

    public static boolean containsDisallowedChar(String subString) {
        int ssLen = subString.length();
        for (int i = 0; i < ssLen; i++) {
            if (!isAllowedChar(subString.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
