/*
 * Runs each test in a Robolectric sandbox whose class loader leaves some packages and classes to
 * the test class path instead of instrumenting them.
 */
package com.pridano.london_2012;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * RobolectricTestRunner that loads org.apache.http.* from the test class path (httpclient 4.5.14)
 * instead of the sandbox, which would prefer the 15 stale org.apache.http classes inside android-all,
 * and shares one StubServers among all sandboxes.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * Called for each test method. Starting the builder from the default configuration keeps
     * Robolectric's own settings and only adds these exclusions.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // A class the sandbox does not acquire is loaded by the runner's own loader, so
        // StubServers' static fields exist once rather than once per sandbox.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http")
                // InstrumentationConfiguration.equals() ignores packagesToNotAcquire, so without a
                // difference in classesToNotAcquire a cached sandbox of a plain RobolectricTestRunner
                // class would be reused and the android-all copies would win again.
                .doNotAcquireClass("org.apache.http.client.HttpClient")
                .doNotAcquireClass("com.pridano.london_2012.StubServers")
                .build();
    }
}
