/*
 * Subclasses FileProvider without changes, giving the attachment module its own provider class.
 */
package com.dorvalin.attachment.common.provider;

import androidx.core.content.FileProvider;

public class FileProviderForAttachmentModule extends FileProvider {

}
