package com.talnetor.notese.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.alibaba.android.arouter.core.LogisticsCenter;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Robolectric stand-in for the official arouter-register Gradle plugin. That plugin rewrites the (empty)
 * private LogisticsCenter.loadRouterMap() into register("...ARouter$$Root$$x") calls for every generated
 * Root/Providers/Interceptors class, so ARouter.init never scans dex files. This shadow does the same from
 * the JVM classpath. Activated by robolectric.properties:
 *   instrumentedPackages=com.alibaba.android.arouter.core
 *   shadows=com.talnetor.notese.testing.ShadowLogisticsCenter
 */
@Implements(LogisticsCenter.class)
public class ShadowLogisticsCenter {
    private static final String PKG = "com/alibaba/android/arouter/routes/";

    @Implementation
    protected static void loadRouterMap() throws Exception {
        for (String name : generatedRouteClasses()) {
            reflector(LogisticsCenterReflector.class).register(name);   // private static register(String)
        }
    }

    /** ARouter$$Root$$*, ARouter$$Providers$$*, ARouter$$Interceptors$$* found on the classpath. */
    public static Set<String> generatedRouteClasses() throws Exception {
        Set<String> names = new TreeSet<>();
        Enumeration<URL> urls = LogisticsCenter.class.getClassLoader().getResources(PKG);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> e = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (e.hasMoreElements()) add(names, e.nextElement().getName());
            } else {
                for (String f : new File(url.toURI()).list()) add(names, PKG + f);
            }
        }
        return names;
    }

    private static void add(Set<String> names, String entry) {
        if (entry.matches(PKG + "ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class")) {
            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
        }
    }

    @ForType(LogisticsCenter.class)
    interface LogisticsCenterReflector {
        @Static void register(String className);
    }
}
