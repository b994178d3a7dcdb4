// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ModConfigSpec {
    private final List<IntValue> values;

    private ModConfigSpec(List<IntValue> values) { this.values = values; }

    // A value that is missing or out of range keeps its default.
    public void acceptConfig(Config config) {
        for (IntValue value : values) {
            Object read = config.get(value.path);
            long number = read instanceof Number n ? n.longValue() : value.defaultValue;
            value.value = number >= value.min && number <= value.max ? (int) number : value.defaultValue;
        }
    }

    public String toString() { return values.toString(); }

    public static class Builder {
        private final List<String> sections = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();

        /**
         * Comments and translation keys are dropped here; NeoForge writes the comments into the
         * config file.
         */
        public Builder comment(String... comment) { return this; }
        public Builder translation(String key) { return this; }

        public Builder push(String section) {
            sections.add(section);
            return this;
        }

        public Builder pop() {
            sections.remove(sections.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            IntValue value = new IntValue(String.join(".", sections) + "." + name, defaultValue, min, max);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class IntValue implements Supplier<Integer> {
        private final String path;
        private final int defaultValue, min, max;
        private int value;

        IntValue(String path, int defaultValue, int min, int max) {
            this.path = path;
            this.defaultValue = this.value = defaultValue;
            this.min = min;
            this.max = max;
        }

        /**
         * This gives the default until acceptConfig runs; NeoForge throws if the config is not
         * loaded yet.
         */
        public Integer get() { return value; }

        public String toString() { return path + " = " + value; }
    }
}
