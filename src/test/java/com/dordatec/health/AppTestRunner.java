package com.dordatec.health;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.util.inject.Injector;

/**
 * Robolectric, with the stand-in server loaded once outside the sandboxes so that all tests share it, and the
 * host's stand-in for the PDF renderer ({@link ShadowPdfRenderer}).
 */
public class AppTestRunner extends RobolectricTestRunner {

    /** One injector for all tests (as Robolectric's own), so that they share its sandboxes. */
    private static final Injector INJECTOR = defaultInjector().bind(GlobalConfigProvider.class, (GlobalConfigProvider)
            () -> new Config.Builder().setShadows(ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class).build()).build();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass, INJECTOR);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .build();
    }
}
