/*
 * Rebuilds a Throwable from an object read through parser l. A loop reads each key, handling
 * "@type", "message", "cause" and "stackTrace" on their own and collecting every other key's value
 * in a map. The class is then built through its widest matching public constructor, or a plain
 * Exception is used instead. Next the stack trace is set, and the leftover values are written
 * through field deserializers looked up from parser.b. A nested cause recurses into a with a null
 * type.
 */
package com.amap.api.col.sn3;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class ThrowableDeserializer extends q {
    public ThrowableDeserializer(w mapping, Class<?> clazz) {
        super(mapping, clazz, clazz);
    }

    @Override
    public final <T> T a(l parser, Type type, Object fieldName) {
        o lexer = parser.c;
        if (lexer.a_3 == 8) {
            lexer.f();
            return null;
        }
        // A parser.e of 2 is reset to 0, and in that case lexer.a_3 does not have to be 12.
        if (parser.e == 2) {
            parser.e = 0;
        } else if (lexer.a_3 != 12) {
            throw new d("syntax error");
        }
        Class<?> exClass = null;
        // The requested type is the class to build only when it is a Throwable subclass; otherwise
        // exClass starts as null.
        if (type != null && (type instanceof Class)) {
            Class<?> type2 = (Class) type;
            if (Throwable.class.isAssignableFrom(type2)) {
                exClass = type2;
            }
        }
        Map<String, Object> otherValues = null;
        StackTraceElement[] stackTrace = null;
        Throwable cause = null;
        String message = null;
        while (true) {
            String key = lexer.a(parser.a_3);
            if (key == null) {
                if (lexer.a_3 == 13) {
                    lexer.a(16);
                    break;
                } else if (lexer.a_3 == 16) {
                    continue;
                }
            }
            lexer.d();
            if ("@type".equals(key)) {
                if (lexer.a_3 != 4) {
                    throw new d("syntax error");
                }
                String exClassName = lexer.m();
                // If bk.a returns null, exClass also becomes null, which drops any class taken
                // from type, so a plain Exception is built later.
                Class<?> loadedClass = bk.a(exClassName, parser.b.c);
                if (loadedClass != null && !Throwable.class.isAssignableFrom(loadedClass)) {
                    throw new d("type not match, not Throwable : " + exClassName);
                }
                exClass = loadedClass;
                lexer.a(16);
            } else if ("message".equals(key)) {
                if (lexer.a_3 == 8) {
                    message = null;
                } else if (lexer.a_3 == 4) {
                    message = lexer.m();
                } else {
                    throw new d("syntax error");
                }
                lexer.f();
            } else if ("cause".equals(key)) {
                // This recurses with a null type, so the cause is an Exception unless its own
                // "@type" names a class.
                cause = (Throwable) a(parser, null, "cause");
            } else if ("stackTrace".equals(key)) {
                stackTrace = parser.a(StackTraceElement[].class);
            } else {
                if (otherValues == null) {
                    otherValues = new HashMap<>();
                }
                // These values are held until the instance exists, because fields can only be set
                // on the built exception.
                otherValues.put(key, parser.e());
            }
            if (lexer.a_3 == 13) {
                lexer.a(16);
                break;
            }
        }
        Throwable ex = null;
        if (exClass == null) {
            ex = new Exception(message, cause);
        } else {
            try {
                Throwable exParam = null;
                Constructor<?> defaultConstructor = null;
                Constructor<?> messageConstructor = null;
                Constructor<?> messageCauseConstructor = null;
                // getConstructors lists public constructors only. Each shape is matched by exact
                // parameter types, so, for example, a (CharSequence) constructor is not picked.
                for (Constructor<?> constructor : exClass.getConstructors()) {
                    if (constructor.getParameterTypes().length == 0) {
                        defaultConstructor = constructor;
                    } else if (constructor.getParameterTypes().length == 1 && constructor.getParameterTypes()[0] == String.class) {
                        messageConstructor = constructor;
                    } else if (constructor.getParameterTypes().length == 2 && constructor.getParameterTypes()[0] == String.class && constructor.getParameterTypes()[1] == Throwable.class) {
                        messageCauseConstructor = constructor;
                    }
                }
                // The order of preference is (String, Throwable), then (String), then no-arg. Only
                // the first receives cause, and the no-arg form gets neither message nor cause.
                if (messageCauseConstructor != null) {
                    exParam = (Throwable) messageCauseConstructor.newInstance(new Object[]{message, cause});
                } else if (messageConstructor != null) {
                    exParam = (Throwable) messageConstructor.newInstance(new Object[]{message});
                } else if (defaultConstructor != null) {
                    exParam = (Throwable) defaultConstructor.newInstance(new Object[0]);
                }
                if (exParam == null) {
                    ex = new Exception(message, cause);
                } else {
                    ex = exParam;
                }
            } catch (Exception e) {
                // Any reflective failure, such as an abstract class or a constructor that throws,
                // is rethrown as d with the original exception as its cause.
                throw new d("create instance error", e);
            }
        }
        if (stackTrace != null) {
            ex.setStackTrace(stackTrace);
        }
        if (otherValues != null) {
            q mre = null;
            if (exClass != null) {
                // When exClass is a itself, this deserializer's own field lookup is used.
                // Otherwise parser.b supplies the deserializer, and it is used only if it is a q.
                if (exClass == a) {
                    mre = this;
                } else {
                    ae deser = parser.b.a((Type) exClass);
                    if (deser instanceof q) {
                        mre = (q) deser;
                    }
                }
            }
            // The collected values are dropped when exClass is null or no q deserializer was
            // found, and keys without a field deserializer are skipped.
            if (mre != null) {
                for (Map.Entry<String, Object> entry : otherValues.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    ac fieldDeser = mre.a(key);
                    if (fieldDeser != null) {
                        fieldDeser.a(ex, value);
                    }
                }
            }
        }
        return (T) ex;
    }
}
