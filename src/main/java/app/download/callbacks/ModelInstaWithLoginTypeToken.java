/*
 * Lets Gson resolve the ModelInstaWithLogin type when deserializing at runtime.
 */
package app.download.callbacks;

import com.at.savefromnet.models.instawithlogin.ModelInstaWithLogin;
import com.google.gson.reflect.TypeToken;

public final class ModelInstaWithLoginTypeToken extends TypeToken<ModelInstaWithLogin> {
}
