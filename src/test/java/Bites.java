import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Loads a copy of one of the game's classes of its own, and hands that copy's resources out as a
 * phone's stream may: each read and each skip moves at most 50 bytes. The copy's class is not the
 * game's, so the tests reach it by reflection.
 */
class Bites extends ClassLoader {

    final String name;

    Bites(String name) {
        // Every class except the named one is loaded by the test loader, so the copy shares Game
        // and the other game classes with the tests.
        super(Bites.class.getClassLoader());
        this.name = name;
    }

    static Object make(String name, Object... args) throws Exception {
        // This takes the first public constructor, so the class is expected to have just one.
        Constructor<?> c = new Bites(name).loadClass(name).getConstructors()[0];
        return open(c).newInstance(args);
    }

    static Object call(Object o, String method, Object... args) throws Exception {
        // The first public method with this name is used, so overloads are not told apart by their
        // arguments.
        for (Method m : o.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                return open(m).invoke(o, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    static <T extends AccessibleObject> T open(T member) {
        member.setAccessible(true); // the game's classes and members are mostly package-private
        return member;
    }

    protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
        if (!n.equals(name)) {
            return super.loadClass(n, resolve);
        }
        try {
            // The copy is defined from the same class file, but it is a distinct Class, so casting
            // it to the game's type would fail.
            byte[] b = Files.readAllBytes(Paths.get(getParent().getResource(n + ".class").toURI()));
            return defineClass(n, b, 0, b.length);
        } catch (Exception e) {
            throw new ClassNotFoundException(n, e);
        }
    }

    public InputStream getResourceAsStream(String resource) {
        return new FilterInputStream(super.getResourceAsStream(resource)) {
            public int read(byte[] b, int off, int len) throws IOException {
                // Each read returns at most 50 bytes. Code that reads the resource must loop until
                // it has everything.
                return super.read(b, off, Math.min(len, 50));
            }

            public long skip(long n) throws IOException {
                // A skip may cover less than asked, so callers must use the count it returns.
                return super.skip(Math.min(n, 50));
            }
        };
    }
}
