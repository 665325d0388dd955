import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

/**
 * Build step run by prepare.py: rewrites a library built on the pre-androidx support library
 * (args: input AAR, output AAR) onto androidx with the served jetifier-processor.
 */
public class Jetify {
    @SuppressWarnings("deprecation")
    public static void main(String[] args) {
        // args[0] is read and args[1] written; with fewer than two arguments,
        // ArrayIndexOutOfBoundsException is thrown only after the default config has loaded.
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null);
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
