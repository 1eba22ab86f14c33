/*
 * Asks a list of image header parsers, one after another, for an image's orientation or type, from
 * a file descriptor, a stream or a byte buffer. Each public entry point wraps its source in a
 * small reader that gives every parser the same starting data. It then hands that reader to a
 * shared loop, which stops at the first real answer. Stream sources are marked once and reset
 * after each parser, while descriptor sources are rewound and reopened for each parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs a list of ImageHeaderParser instances over one image source and returns the first answer
 * that is not the "no result" value. The list order sets which parser wins.
 */
public final class ImageHeaderParserChain {
    /**
     * 5242880 bytes is 5 * 1024 * 1024, i.e. 5 MiB.
     */
    private static final int MARK_READ_LIMIT = 5242880;

    /**
     * For a descriptor source, every parser gets its own buffered stream opened from the rewound
     * descriptor, so no parser sees another parser's read position.
     */
    public static int getOrientation(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                // Starts as null so that the finally block skips close when opening the stream
                // itself threw.
                InputStream recyclableBufferedStream = null;
                try {
                    // Each parser gets a fresh stream over the descriptor, so this path needs no
                    // mark or reset.
                    recyclableBufferedStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    // The same arrayPool backs the buffer and is passed to the parser.
                    return imageHeaderParser.getOrientation(recyclableBufferedStream, arrayPool);
                } finally {
                    if (recyclableBufferedStream != null) {
                        try {
                            // A failure to close is dropped, so it cannot replace the parser's
                            // result or its exception.
                            recyclableBufferedStream.close();
                        } catch (IOException unused) {
                        }
                    }
                    // This call sits in finally so it runs whether the parser returns or throws.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Returns -1 for a null stream, which is the same value as no parser finding an orientation.
     */
    public static int getOrientation(List<ImageHeaderParser> list, final InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            // No parser is consulted for a null stream.
            return -1;
        }
        // Every parser must read from the same start. Only a stream that supports mark can be
        // reset, so any other stream is wrapped.
        InputStream recyclableBufferedStream = !inputStream.markSupported() ? new RecyclableBufferedInputStream(inputStream, arrayPool) : inputStream;
        // Under the InputStream contract the mark may be lost once more than 5 MiB are read past
        // it, and then reset can fail.
        recyclableBufferedStream.mark(MARK_READ_LIMIT);
        // Copied into a final local so that the anonymous reader can capture it.
        final InputStream inputStream2 = recyclableBufferedStream;
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    // If reset throws in the finally block, that IOException replaces whatever the
                    // parser returned or threw.
                    return imageHeaderParser.getOrientation(inputStream2, arrayPool);
                } finally {
                    // The stream goes back to the mark even when the parser throws, so the next
                    // parser starts at the same position.
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * An empty list, or every parser giving -1, yields -1. An exception from any parser ends the
     * loop and propagates to the caller.
     */
    private static int getOrientationInternal(List<ImageHeaderParser> list, OrientationReader orientationParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Parsers are asked in list order: if they would return -1, 6 and 3, the loop returns
            // 6 and never calls the third parser.
            int parse = orientationParser.getOrientation(list.get(i));
            if (parse != -1) {
                return parse;
            }
        }
        return -1;
    }

    /**
     * Reopens the descriptor for each parser just as the descriptor version of getOrientation
     * does, but calls the parser's getType, which takes no ArrayPool.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream recyclableBufferedStream = null;
                try {
                    recyclableBufferedStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.getType(recyclableBufferedStream);
                } finally {
                    if (recyclableBufferedStream != null) {
                        try {
                            recyclableBufferedStream.close();
                        } catch (IOException unused) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives UNKNOWN at once; a non-null stream is marked and reset around each
     * parser exactly as in the stream version of getOrientation.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream recyclableBufferedStream = !inputStream.markSupported() ? new RecyclableBufferedInputStream(inputStream, arrayPool) : inputStream;
        recyclableBufferedStream.mark(MARK_READ_LIMIT);
        final InputStream inputStream2 = recyclableBufferedStream;
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(inputStream2);
                } finally {
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * Every parser receives the same ByteBuffer object, and nothing here restores its position
     * between parsers.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                // Passes the buffer straight through, with no copy or wrapper.
                return imageHeaderParser.getType(byteBuffer);
            }
        });
    }

    /**
     * Works like getOrientationInternal, with UNKNOWN as the "no result" value.
     */
    private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> list, TypeReader imageTypeParser) throws IOException {
        // The size is read once, so the loop assumes the list does not change while it runs.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType parse = imageTypeParser.getType(list.get(i));
            if (parse != ImageHeaderParser.ImageType.UNKNOWN) {
                return parse;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Lets the two orientation sources share one loop; each implementation knows how to present
     * its source to a single parser.
     */
    private interface OrientationReader {
        int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * The type counterpart, implemented once per source: descriptor, stream and byte buffer.
     */
    private interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
