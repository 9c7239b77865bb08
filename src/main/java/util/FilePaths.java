package util;

import java.io.File;

/**
 * Builds names, paths and URLs out of parts.
 */
public class FilePaths {

    /**
     * The parts are put together as they are, with nothing between them.
     */
    public static String join(String first, String second) {
        return first + second;
    }

    /**
     * Path parts joined by one separator each, empty parts left out, e.g. (dir, "", name) or
     * (dir, separator, name) give dir/name.
     */
    public static String join(Object first, String second, String third) {
        String path = String.valueOf(first);
        for (String part : new String[] {second, third}) {
            if (part.isEmpty()) continue;
            if (!path.endsWith(File.separator) && !part.startsWith(File.separator)) path += File.separator;
            path += path.endsWith(File.separator) && part.startsWith(File.separator) ? part.substring(1) : part;
        }
        return path;
    }

    public static String concat(String first, String second) {
        return join(first, second);
    }

    /**
     * extension comes without its dot, e.g. ("a1b2", "jpg") gives "a1b2.jpg".
     */
    public static String fileName(String name, String extension) {
        return name + "." + extension;
    }

    public static String fileNameWithExtension(String name, String extension) {
        return fileName(name, extension);
    }

    /**
     * A search url: the engine's query url followed by the keyword, e.g.
     * ("https://cn.bing.com/images/search?q=", "cat").
     */
    public static String buildUrl(String engine, String keyword) {
        return engine + keyword;
    }

    /**
     * The suffix goes after the whole path, e.g. ("/a/b.jpg", "_temp") gives "/a/b.jpg_temp".
     */
    public static String withSuffix(String path, String suffix) {
        return path + suffix;
    }
}
