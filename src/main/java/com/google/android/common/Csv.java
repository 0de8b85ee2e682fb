package com.google.android.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

/**
 * Reads and writes comma-separated values. A field may be quoted; inside quotes a doubled quote
 * stands for one quote, and commas and line breaks are part of the field.
 */
public final class Csv {
  private Csv() {}

  /**
   * Reads one record and appends its fields to the list. A record ends at a line break (LF, CRLF
   * or CR) outside quotes, or at the end of input.
   *
   * @return false if the input had ended, with nothing appended
   */
  public static boolean parseLine(BufferedReader reader, List<String> fields) throws IOException {
    // The first character is read apart so that end of input returns false, while an empty line
    // still yields one empty field.
    int c = reader.read();
    if (c == -1) {
      return false;
    }
    StringBuilder field = new StringBuilder();
    boolean quoted = false;
    while (true) {
      if (quoted) {
        // End of input inside quotes ends the record with what was read, without error.
        if (c == -1) {
          break;
        } else if (c == '"') {
          c = reader.read();
          if (c != '"') {
            // The closing quote: the character after it is read as outside quotes.
            quoted = false;
            continue;
          }
          field.append('"');
        } else {
          field.append((char) c);
        }
      } else if (c == '"' && field.length() == 0) {
        // Quoting starts only at the first character of a field. A quote later in a field is kept
        // as text.
        quoted = true;
      } else if (c == ',') {
        fields.add(field.toString());
        field.setLength(0);
      } else if (c == '\n' || c == '\r' || c == -1) {
        if (c == '\r') {
          // mark and reset make CRLF count as one break, while a lone CR leaves the next character
          // for the next record.
          reader.mark(1);
          if (reader.read() != '\n') {
            reader.reset();
          }
        }
        break;
      } else {
        field.append((char) c);
      }
      c = reader.read();
    }
    // The last field is always added, so "a," gives two fields, "a" and "".
    fields.add(field.toString());
    return true;
  }

  /** Appends one field, quoted if it holds a comma, a quote or a line break. */
  public static void writeValue(String value, StringBuffer out) {
    // For example, a"b is written as "a""b".
    if (value.matches("[^,\"\r\n]*")) {
      out.append(value);
    } else {
      out.append('"').append(value.replace("\"", "\"\"")).append('"');
    }
  }
}
