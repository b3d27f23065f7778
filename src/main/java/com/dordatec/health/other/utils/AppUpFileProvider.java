/*
 * Subclasses FileProvider without overrides, giving a separate provider class name.
 */
package com.dordatec.health.other.utils;

import androidx.core.content.FileProvider;

public class AppUpFileProvider extends FileProvider {
}
