package util;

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
     * Three parts in a row, e.g. (dir, separator, name).
     */
    public static String join(Object first, String second, String third) {
        return String.valueOf(first) + second + third;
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
