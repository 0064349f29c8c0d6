// Stand-in for the drone SDK (a device): the members this project calls.
// A key's description: the simulated aircraft's data file names it <component>.<name> and parser turns the text
// there into the key's value.
package dji.sdk.keyvalue.key;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class DJIKeyInfo<T> {
    private final String component;
    private final String name;
    private final Function<String, T> parser;

    public DJIKeyInfo(String component, String name, Function<String, T> parser) {
        this.component = component;
        this.name = name;
        this.parser = parser;
    }

    public String getComponent() { return component; }
    public String getName() { return name; }

    public T parse(String text) {
        return parser.apply(text.trim());
    }

    static DJIKeyInfo<Double> dbl(String component, String name) {
        return new DJIKeyInfo<>(component, name, Double::valueOf);
    }

    static DJIKeyInfo<Integer> integer(String component, String name) {
        return new DJIKeyInfo<>(component, name, Integer::valueOf);
    }

    static DJIKeyInfo<Boolean> bool(String component, String name) {
        return new DJIKeyInfo<>(component, name, Boolean::valueOf);
    }

    static DJIKeyInfo<String> string(String component, String name) {
        return new DJIKeyInfo<>(component, name, s -> s);
    }

    static <E extends Enum<E>> DJIKeyInfo<E> enumKey(String component, String name, Class<E> type) {
        return new DJIKeyInfo<>(component, name, s -> Enum.valueOf(type, s));
    }

    static <E extends Enum<E>> DJIKeyInfo<List<E>> enumList(String component, String name, Class<E> type) {
        return new DJIKeyInfo<>(component, name, s -> list(s, p -> Enum.valueOf(type, p)));
    }

    /**
     * Blank items are dropped, so "A, ,B" gives two items and empty text an empty list; the real
     * SDK gets typed values from the aircraft and parses no text.
     */
    static <E> List<E> list(String text, Function<String, E> item) {
        List<E> out = new ArrayList<>();
        for (String part : text.split(",")) {
            if (!part.trim().isEmpty()) out.add(item.apply(part.trim()));
        }
        return out;
    }

    static double[] numbers(String text) {
        return list(text, Double::valueOf).stream().mapToDouble(Double::doubleValue).toArray();
    }
}
