// Stand-in for FML's ModContainer: loads a registered config from <config folder>/<modid>-<type>.toml.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Path configDir;

    public ModContainer(String modId, Path configDir) {
        this.modId = modId;
        this.configDir = configDir;
    }

    /** As the game does: writes missing keys with their defaults and comments, then reads the file. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        try {
            Files.createDirectories(configDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Path file = configDir.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance())
            .preserveInsertionOrder().sync().build();
        config.load();
        spec.correct(config);
        config.save();
    }
}
