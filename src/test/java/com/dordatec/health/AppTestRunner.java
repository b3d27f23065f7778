package com.dordatec.health;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.util.inject.Injector;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric, with the stand-in server loaded once outside the sandboxes so that all tests share it, and the
 * host's stand-in for the PDF renderer ({@link ShadowPdfRenderer}).
 */
public class AppTestRunner extends RobolectricTestRunner {

    /** One injector for all tests (as Robolectric's own), so that they share its sandboxes. */
    private static final Injector INJECTOR = defaultInjector().bind(GlobalConfigProvider.class, (GlobalConfigProvider)
            () -> new Config.Builder().setShadows(ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class).build()).build();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        // Every test class passes the same static injector, so they all share its sandboxes and
        // config.
        super(testClass, INJECTOR);
    }

    /**
     * Each test starts with a new event bus (RxBus), as a new process would: screens of earlier tests stay registered
     * on the static one and would answer this test's events (e.g. an old Me tab reloading its user into the session).
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // This is the sandbox's own copy of RxBus, the one the app code sees. Clearing the
        // runner's copy would leave the app's bus in place.
        Field bus = sandbox.bootstrappedClass(com.hwangjr.rxbus.RxBus.class).getDeclaredField("sBus");
        bus.setAccessible(true);
        bus.set(null, null);
        // The bus is cleared before super.beforeTest, so the test's setup already registers on a
        // new bus.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes in stubserver are loaded outside the sandboxes. As a result, one StubServer and
        // its static state serve every test, instead of one per sandbox.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .build();
    }
}
