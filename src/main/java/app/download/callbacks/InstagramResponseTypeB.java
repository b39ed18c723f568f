/*
 * Captures ModelInstagramResponse as a generic type Gson can read at runtime.
 */
package app.download.callbacks;

import com.at.savefromnet.models.storymodels.ModelInstagramResponse;
import com.google.gson.reflect.TypeToken;

public final class InstagramResponseTypeB extends TypeToken<ModelInstagramResponse> { }
