// Stand-in for the Google HTTP client's GsonFactory (see JsonFactory).
package com.google.api.client.json.gson;

import com.google.api.client.json.JsonFactory;

public class GsonFactory extends JsonFactory {
}
