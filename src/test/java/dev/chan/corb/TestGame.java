package dev.chan.corb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.ModConfigSpec;

/** Loads the mod once for all tests, as the host does, with only Overly Realistic beside it. */
public final class TestGame {
    public static final Set<String> LOADED = Set.of(ChansORBridge.MOD_ID, BridgedMods.OVERLY_REALISTIC);
    public static final Path CONFIG_DIR;
    public static final String LOAD_LOG;

    static {
        try {
            CONFIG_DIR = Files.createTempDirectory("corb-config");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ModList.get().setLoaded(LOADED);
        LOAD_LOG = log(() -> new ChansORBridge(BusBuilder.builder().build(),
            new ModContainer(ChansORBridge.MOD_ID, CONFIG_DIR)));
    }

    private TestGame() {}

    /** Runs the action and returns what was logged meanwhile (slf4j-simple writes to System.err). */
    public static String log(Runnable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setErr(err);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** As {@link #log}, with one config value switched for the action. */
    public static String logWith(ModConfigSpec.BooleanValue value, boolean setting, Runnable action) {
        boolean before = value.get();
        value.set(setting);
        try {
            return log(action);
        } finally {
            value.set(before);
        }
    }

    /** Calls a mixin's private handler as the game's woven code would. */
    public static void invoke(Class<?> mixin, Object target, String name, Object... args) {
        Method method = Arrays.stream(mixin.getDeclaredMethods())
            .filter(m -> m.getName().equals(name)).findFirst().orElseThrow();
        method.setAccessible(true);
        try {
            method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
