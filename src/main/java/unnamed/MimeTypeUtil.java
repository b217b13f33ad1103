/*
 * The MIME type helpers of MimeTypes, under the name some media code calls them by.
 */
package unnamed;

public abstract class MimeTypeUtil extends MimeTypes {
}
