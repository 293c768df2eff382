package com.bumptech.glide;

/**
 * Stand-in for Glide's request manager: starts an image request for one model.
 */
public class RequestManager {
    public RequestBuilder load(String model) {
        return new RequestBuilder(model);
    }
}
