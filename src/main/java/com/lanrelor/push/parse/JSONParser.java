/*
 * Turns a stream of UTF-8 byte chunks into complete top-level JSON object texts by tracking
 * bracket nesting, without building any object model. feed decodes a chunk and appends its
 * characters to chars, then parseJson scans from the start. Each finished object is passed to
 * addMessage, and an unfinished tail is put back into chars, so the next feed re-scans it ahead of
 * the new input. Whitespace between tokens is dropped from the output, while text inside quotes is
 * kept as written, escapes included.
 */
package com.lanrelor.push.parse;

import android.text.TextUtils;

import com.lanrelor.push.exception.PushException;
import com.lanrelor.push.utils.L;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Stack;

public final class JSONParser extends AbsParser {
    
  /**
   * Holds the open brackets of the message being built. When it becomes empty, the top-level
   * object is complete.
   */
  public Stack<Character> stack = new Stack<Character>();
  private Charset charset;
  /**
   * True after a load or reset. The next non-space character must then be '{'.
   */
  private boolean expectingStart;
  /**
   * The text of the message built so far, without whitespace between tokens.
   */
  private StringBuffer pending;
  /**
   * The unread input. After a scan it holds only the unfinished message, or nothing.
   */
  private ArrayList<Character> chars;
  private int position;

  public JSONParser() {
    this.charset = Charset.forName("utf-8");
    this.expectingStart = false;
    this.pending = new StringBuffer();
    this.chars = new ArrayList<Character>();
    this.position = 0;
  }

  public final void feed(ByteBuffer buffer) throws PushException {
    if (buffer != null) {
      CharBuffer bufferedChars = this.charset.decode(buffer);
      if (bufferedChars.remaining() > 0) {
        String content = bufferedChars.toString().trim();
        L.info("JSONParser" , "start parse msessage: "+content);

        // A chunk that is only whitespace is skipped entirely, leaving chars and any unfinished
        // message untouched.
        if ((content != null) && (!TextUtils.isEmpty(content)))
        {
          load(bufferedChars.array());
          parseJson();
        }
      }
    }
  }

  private void load(char[] chars) {
	  // Scanning restarts at index 0, so leftover text from the last scan is parsed again ahead of
	  // the new characters.
	  position = 0;
	  expectingStart = true;
	  for (char ch : chars) {
		  this.chars.add(ch);
	  }
  }

  /**
   * Example: for {"a":1}, '{' is pushed and "a" is read as a quoted token, then ':' reads the bare
   * token 1. '}' then empties the stack, so {"a":1} is added as a message.
   */
  private void parseJson() throws PushException {
    char c = 0; int j = 0;
    while (true) {
      c = nextNonSpace();
      L.debug("JSONParser" , String.format("current char : %c", c));
      // A 0 character means the input is used up. The same value is returned for a NUL character
      // actually present in the input.
      if (c == 0) {
        // keep the unfinished message so it is parsed again with the next input
        this.chars.clear();
        j = 0;
        for (int length = this.pending.length(); j < length; ++j) {
          this.chars.add(this.pending.charAt(j));
        }
        reset();
        return;
      }

      if (this.expectingStart) {
        if ((c == ' ') || (c == '\n') || (c == '\r')) {
          continue;
        }

        // After a reset, the first non-space character must be '{'. Anything else raises a
        // parse error.
        if (c != '{') {
          // All unread input is dropped before the error is thrown, so the next feed starts from
          // scratch.
          this.chars.clear();
          throw PushException.parseError(String.format("A JSONObject text must begin with '{' : %c", c));
        }

        this.expectingStart = false;
      }

      switch (c) {
      case '[':
      case '{':
        this.stack.add(c);
        this.pending.append(c);
        String braceToken = readToken();

        // A nested bracket is not appended here. readToken stepped back over it, so the next loop
        // pass reads it and pushes it.
        if ((!"[".equals(braceToken)) && (!"{".equals(braceToken))) {
          this.pending.append(braceToken);
        }
        break;
      case ']':
      case '}':
        // A closing bracket that does not match the last opening one throws.
        boolean empty = closeBracket(c);
        this.pending.append(c);
        if (empty) {
        	L.info("JSONParser" ,String.format("get parse message : %s", this.pending));
          addMessage(this.pending.toString());
          reset();
        }
        break;
      case ':':
      case ',':
        this.pending.append(c);
        String valueToken = readToken();

        if ((!"[".equals(valueToken)) && (!"{".equals(valueToken))) {
          this.pending.append(valueToken);
        }
        break;
      default:
        // Any other character at this point drops the message being built, and the scan then waits
        // for a new '{'.
        reset();
      }
    }
  }

  /**
   * Reads one value after a bracket, ':' or ','. An opening bracket is returned and its position
   * is given back. A quoted string is returned with its quotes. Anything else is read as a bare
   * word.
   */
  private String readToken() throws PushException {
    char c = nextNonSpace();

    switch (c) {
    case '[':
    case '{':
      this.position -= 1;
      return String.valueOf(c);
    case '"':
    case '\'':
      StringBuffer sb = new StringBuffer();
      sb.append(c);
      while (true) {
        char c1 = nextChar();

        switch (c1) {
        // When input ends inside a string, the partial string is returned. parseJson then reaches
        // the end and keeps the whole message for the next feed.
        case '\000':
          return sb.toString();
        case '\r':
        case '\n':
        	reset();
            chars.clear();
        	throw PushException.parseError("Expected '" + c1 + "' and instead saw '" + position + "'");
        case '\\':
          c1 = nextChar();

          switch (c1)
          {
          case '\000':
            return sb.toString();
          case 'b':
            sb.append("\\b"); continue;
          case 't':
            sb.append("\\t"); continue;
          case 'n':
            sb.append("\\n"); continue;
          case 'f':
            sb.append("\\f"); continue;
          case 'r':
            sb.append("\\r"); continue;
          case 'u':
            sb.append("\\u"); continue;
          case '/':
          case '"':
          case '\'':
          case '\\':
            sb.append('\\').append(c1); continue;
          // An unknown escape, like a raw line break inside a string, drops both the message and
          // the unread input.
          default:
        	  reset();
              chars.clear();
          	throw PushException.parseError("Expected '" + c1 + "' and instead saw '" + position + "'");
          }

        default:
          // Only the same quote character that opened the string closes it, so a ' inside a "…"
          // string is kept as text.
          if (c1 == c) {
            sb.append(c);
            L.debug("JSONParser",String.format("current string : %s", sb.toString()));
            return sb.toString();
          }

          sb.append(c1);
        }

      }

    // Reads up to a control character or a delimiter, and the position is stepped back so the
    // delimiter is read next. For example, 123} gives "123" and leaves '}' to parseJson.
    default:
      StringBuffer sb2 = new StringBuffer();
      char c2 = c;

      while (true) {
        if ((c2 < ' ') || (",:]}/\\\"[{;=#".indexOf(c2) >= 0))
          break;
        sb2.append(c2);
        c2 = nextChar();
      }

      this.position -= 1;
      return sb2.toString().trim();
    }
  }

  private synchronized boolean closeBracket(char c) throws PushException {
    char opening = this.stack.pop().charValue();
    if (c == '}') {
      if (opening != '{') {
        throw PushException.parseError("not valid json input");
      }
    } else if ((c == ']') && (opening != '['))
    {
      throw PushException.parseError("not valid json input");
    }
    return this.stack.isEmpty();
  }

  /**
   * Clears only the message state. Unread characters in chars are kept; clearChars removes them.
   */
  public final void reset() {
    this.expectingStart = true;
    this.stack.clear();
    this.pending.setLength(0);
  }

  public final void clearChars() {
	  chars.clear();
  }

  private char nextChar()
  {
    int c = 0;
    try {
      // The post-increment runs even when get throws. Past the end the position still grows and
      // the method returns 0.
      c = this.chars.get(this.position++).charValue();
    } catch (IndexOutOfBoundsException e) {
    }
    return (char) c;
  }

  private char nextNonSpace() {
	  char c;
	  do {
		  c = nextChar();
	  } while ((c != 0) && (c <= ' '));
	  return c;
  }
}
