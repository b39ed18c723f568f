package store;

import java.util.HashMap;

/** State values by name. */
public class Registry extends HashMap<String, Object> {
}
