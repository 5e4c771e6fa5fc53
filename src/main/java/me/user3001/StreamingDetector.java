package me.user3001;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

import me.user3001.config.ModConfig;

/**
 * Tells whether a streaming program is running: one of the built-in ones, or, while custom
 * software is on, one named in the custom entries.
 */
public final class StreamingDetector {
    // OBS Studio's and Streamlabs' executables, without ".exe".
    private static final List<String> BUILT_IN = List.of("obs", "obs32", "obs64", "streamlabs obs", "streamlabs desktop");

    private StreamingDetector() {
    }

    public static boolean isStreaming() {
        ModConfig config = ModConfig.getInstance();
        if (!config.enableStreamingDetection) {
            return false;
        }
        // Built anew on each call, so edited custom entries apply without a restart.
        Set<String> names = new HashSet<>(BUILT_IN);
        if (config.useCustomStreamingSoftware) {
            // A blank entry becomes "", which no executable is named.
            for (int i = 0; i < config.getMaxCustomEntries(); i++) {
                names.add(executableName(config.getCustomStreamingSoftware(i).trim()));
            }
        }
        // A process whose command cannot be read gives an empty Optional and is skipped.
        return ProcessHandle.allProcesses()
            .map(process -> process.info().command())
            .flatMap(Optional::stream)
            .map(command -> executableName(String.valueOf(Path.of(command).getFileName())))
            .anyMatch(names::contains);
    }

    /** The name in lower case, with a trailing ".exe" dropped. */
    private static String executableName(String name) {
        // Locale.ROOT keeps the lower-casing the same in every locale; "OBS64.EXE" gives "obs64".
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".exe") ? lower.substring(0, lower.length() - 4) : lower;
    }
}
