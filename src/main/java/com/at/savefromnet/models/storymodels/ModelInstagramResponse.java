package com.at.savefromnet.models.storymodels;

/** Instagram's story reply; nothing reads its fields yet. */
public class ModelInstagramResponse {
}
