/*
 * Contract for working out the target size for a SizeRequest; the result is typed as Object.
 */
package app.size;

import request.SizeRequest;

public interface SizeResolver {
    Object size(SizeRequest sizeRequest);
}
