/*
 * Stands in for ARouter's ClassUtils lookup under Robolectric by listing a package's classes from
 * the class path. For each class-path root holding the package's folder, it reads a directory's
 * files or a jar's entries. It keeps only direct children ending in .class and returns their names
 * without the suffix, in a set, so a class found under two roots counts once.
 */
package apphost;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The part the installed package plays on a device: ARouter lists the classes of a package by
 * reading the APK's dex files, which do not exist under Robolectric. This lists them from the
 * class path instead (the route tables arouter-compiler wrote and arouter-api's own).
 */
@Implements(ClassUtils.class)
public class DexRouteTable {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        // For example, a.b.routes becomes the resource folder a/b/routes.
        String folder = packageName.replace('.', '/');
        // Every root is read, since several modules can each hold classes of the same package.
        Enumeration<URL> roots = DexRouteTable.class.getClassLoader().getResources(folder);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                File[] files = toFile(root).listFiles();
                // A null from listFiles counts as empty; subfolders are dropped by addClass, since
                // their names lack .class.
                for (File file : files == null ? new File[0] : files) {
                    addClass(names, packageName + "." + file.getName());
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String name = entries.nextElement().getName();
                    // Only direct children pass: for folder a/b, a/b/X.class is kept, but
                    // a/b/c/Y.class has a further slash and is skipped.
                    if (name.startsWith(folder + "/") && name.indexOf('/', folder.length() + 1) < 0) {
                        addClass(names, name.replace('/', '.'));
                    }
                }
            }
        }
        return names;
    }

    private static File toFile(URL url) {
        try {
            return new File(url.toURI());
        } catch (URISyntaxException e) {
            // Falls back to the raw path when the URL is not a valid URI.
            return new File(url.getPath());
        }
    }

    private static void addClass(Set<String> names, String fileName) {
        if (fileName.endsWith(".class")) {
            names.add(fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}
