import java.io.IOException;
import java.nio.file.*;
import java.util.regex.*;
import java.util.stream.Stream;

/**
 * Writes an aapt public.xml from the committed R.java, so that aapt gives each resource the id R.java holds:
 * java tools/GenPublic.java R.java res out/values/public.xml. Only what res/ ships is listed (aapt refuses a
 * public symbol it can't find); every id is defined as an item.
 */
public class GenPublic {
    public static void main(String[] a) throws Exception {
        String src = Files.readString(Path.of(a[0]));
        Path res = Path.of(a[1]);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from R.java, do not edit -->\n<resources>\n");
        Matcher m = Pattern.compile("class\\s+(\\w+)\\s*\\{|int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+)").matcher(src);
        String type = null;
        while (m.find()) {
            if (m.group(1) != null) { if (!m.group(1).equals("R")) type = m.group(1); continue; }
            if (type == null || type.equals("styleable")) continue;
            String name = m.group(2);
            if (type.equals("id")) sb.append("  <item type=\"id\" name=\"").append(name).append("\" />\n");
            else if (!shipped(res, type, name)) continue;
            sb.append("  <public type=\"").append(type).append("\" name=\"").append(name)
              .append("\" id=\"").append(m.group(3)).append("\" />\n");
        }
        sb.append("</resources>\n");
        Path out = Path.of(a[2]);
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    /** A file res/type[-qualifiers]/name.ext, or a values entry name="name" of that type. */
    static boolean shipped(Path res, String type, String name) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            return files.anyMatch(p -> {
                String dir = p.getParent().getFileName().toString(), file = p.getFileName().toString();
                if (dir.equals(type) || dir.startsWith(type + "-")) return file.replaceFirst("\\..*$", "").equals(name);
                try {
                    return dir.startsWith("values") && Files.readString(p).matches("(?s).*<" + type + "\\s+name=\"" + name + "\".*");
                } catch (IOException e) {
                    return false;
                }
            });
        }
    }
}
