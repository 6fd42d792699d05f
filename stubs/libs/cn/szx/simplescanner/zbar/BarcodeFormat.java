// Stand-in for SimpleScanner's BarcodeFormat: the kind of code read.
package cn.szx.simplescanner.zbar;

public class BarcodeFormat {
    private final String name;

    public BarcodeFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
