// Stand-in for the Google HTTP client's JsonFactory: names the JSON library a client uses (the
// Drive stand-in reads JSON with the platform's org.json).
package com.google.api.client.json;

public abstract class JsonFactory {
}
