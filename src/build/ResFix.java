import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Rewrites unpacked AAR res folders (aapt2-era) so that Debian's aapt 10 (aapt1) can link them. Idempotent.
 * Run with the JDK's single-file source launcher: java ResFix.java target/aar
 *  - <id name="x"/>                        -> <item type="id" name="x"/>
 *  - <attr format="..." name="android:x"/> -> <attr name="android:x"/>   (aapt1: "Attribute ... has already been defined")
 *  - "@id/x" in layout/xml files         -> "@+id/x"                  (aapt1 has no forward id references)
 *  - <macro name="m">v</macro> + @macro/m -> v inlined                 (aapt1: "Found tag macro where item is expected")
 *  - values-<locale> folders are dropped: the app runs in its default locale, and some translations use
 *    non-positional multiple substitutions that aapt1 refuses
 *  - <dimen name="x">4</dimen>             -> <item type="dimen" format="float">  (aapt1: "Integer types not allowed")
 *  - <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction">  (aapt1: "Fraction types not allowed")
 */
public class ResFix {
    static final Pattern LOCALE = Pattern.compile("^[a-z]+-(?!car(-|$))([a-z]{2,3}(-r[A-Z]{2})?|b\\+[A-Za-z+]+)(-|$)");
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ATTR1 = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    static final Pattern ATTR2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
    static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern BARE = Pattern.compile("<dimen name=\"([^\"]+)\">(-?[0-9.]+)</dimen>");
    static final Pattern FRACTION = Pattern.compile("<dimen name=\"([^\"]+)\">(-?[0-9.]+%p?)</dimen>");

    public static void main(String[] args) throws IOException {
        int changed = 0;
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(Paths.get(args[0]))) {
            for (Path aar : aars) {
                Path res = aar.resolve("res");
                if (!Files.isDirectory(res)) continue;
                try (Stream<Path> s = Files.list(res)) {
                    for (Path d : s.filter(d -> LOCALE.matcher(d.getFileName().toString()).find()).collect(Collectors.toList())) {
                        try (Stream<Path> w = Files.walk(d)) {
                            for (Path f : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
                        }
                        changed++;
                    }
                }
                List<Path> xmls;
                try (Stream<Path> s = Files.walk(res)) {
                    xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
                }
                Map<String, String> macros = new HashMap<>();
                for (Path p : xmls) {
                    if (!p.getParent().getFileName().toString().startsWith("values")) continue;
                    Matcher m = MACRO.matcher(read(p));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
                for (Path p : xmls) {
                    String dir = p.getParent().getFileName().toString();
                    String s = read(p), t = s;
                    if (dir.startsWith("values")) {
                        t = ID.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                        t = ATTR1.matcher(t).replaceAll("<attr name=\"$1\"");
                        t = ATTR2.matcher(t).replaceAll("<attr name=\"$1\"");
                        t = MACRO.matcher(t).replaceAll("");
                        t = BARE.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"float\">$2</item>");
                        t = FRACTION.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                    } else {
                        t = t.replace("\"@id/", "\"@+id/");
                    }
                    for (int i = 0; i < 4 && !macros.isEmpty(); i++) {
                        t = MACRO_REF.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
                    }
                    if (!t.equals(s)) { Files.write(p, t.getBytes(StandardCharsets.UTF_8)); changed++; }
                }
            }
        }
        System.out.println("ResFix: rewrote " + changed + " files under " + args[0]);
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }
}
