/*
 * The static block runs once, in the JVM's own class loader, and only writes system properties.
 * The class-loader override keeps this package and backend out of Robolectric's per-test loaders,
 * so the block never runs again inside them.
 */
package host;

import backend.BackendServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric as the app's host, against the backend stand-in: unless -Dini.base names a server, starts
 * backend.BackendServer on a free local port once per JVM and points the app's settings (ini.base,
 * contacts.base, crashlog.url) at it before any app class loads. The server and this class stay outside
 * Robolectric's sandbox, so every test shares the one server.
 */
public class HostRunner extends RobolectricTestRunner {

	public static final BackendServer server;

	static {
		try {
			String base = System.getProperty("ini.base");
			// server stays null when ini.base was given on the command line.
			server = base == null ? BackendServer.start(0) : null;
			if (base == null) {
				base = server.url();
			}
			System.setProperty("ini.base", base);
			// Each of these is set only when it is not already set. With ini.base = B and nothing
			// else, crashlog.url becomes B + "/AppLogs/acceptLogs".
			System.setProperty("contacts.base", System.getProperty("contacts.base", base));
			System.setProperty("crashlog.url", System.getProperty("crashlog.url", base + "/AppLogs/acceptLogs"));
		} catch (java.io.IOException e) {
			// A startup failure fails class initialisation, so every test that uses this runner
			// errors out.
			throw new ExceptionInInitializerError(e);
		}
	}

	public HostRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("backend.").doNotAcquirePackage("host.").build();
	}
}
