// Build tool: rewrites the android.support references left in the served SmartRefreshLayout 2.x
// classes to their androidx names (what Gradle's Jetifier does), in place.
// Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java <classes dir>
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Rewrites each .class file under the directory given as the first argument in place, mapping type
 * names that start with a listed android.support prefix to the paired new prefix. It collects the
 * paths first, then runs each file through an ASM ClassRemapper driven by the prefix table and
 * writes the result back over the same file.
 */
public class Jetify {
    /**
     * The first matching prefix wins, so the ViewPager entry must stay above the general v4/view
     * entry, or ViewPager would be mapped into the core view package.
     */
    private static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] e : MAP) {
                    if (name.startsWith(e[0])) {
                        // Keeps the part after the prefix, so
                        // android/support/v4/view/ViewPager$OnPageChangeListener becomes
                        // androidx/viewpager/widget/ViewPager$OnPageChangeListener.
                        return e[1] + name.substring(e[0].length());
                    }
                }
                // Unmatched names pass through unchanged, including names already mapped, so
                // running the tool twice on one directory changes nothing more.
                return name;
            }
        };
        List<Path> classes;
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : classes) {
            // Flag 0 computes no frames; renaming types leaves the instructions as they are, so
            // the frames copied from the input stay valid.
            ClassWriter cw = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(p)).accept(new ClassRemapper(cw, remapper), 0);
            Files.write(p, cw.toByteArray());
        }
    }
}
