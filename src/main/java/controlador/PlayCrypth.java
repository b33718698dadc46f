/*
 * Implements a Playfair-style pair substitution over a character grid of 16 columns. Cells are
 * addressed by row and column such that index = row*16 - 16 + column. GetCypherGridASCII builds
 * the grid from a key. GetRowColumn and SearchCypherGrid convert between a grid index and a
 * row/column pair. The encrypt and decrypt methods walk the text two characters at a time,
 * applying the same-column, same-row and rectangle rules. Encryption reads the grid from the
 * cypherGrid field, while decryption takes it as an argument.
 */
package controlador;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class PlayCrypth {

    private String myChar;
    private String cypherGrid;
    private Integer myRow;
    private Integer myColumn;
    public static String MiCypherGrid_Psw = "<CYPHER_GRID_KEY_1>";
    public static String MiCypherGrid_2018 = "<CYPHER_GRID_KEY_1>";
    public static String MiCypherGrid_2019 = "<CYPHER_GRID_KEY_2>";

    //Get the current 'myChar' row and column in the familiar table.

    public void GetRowColumn(String myChar, String cypherGrid, Integer myRow, Integer myColumn) {
        Integer t;

        // indexOf gives a 0-based position. For example, t = 20 gives column 4 and row 2, and t =
        // 32 gives column 16 and row 2. Multiples of 16 take column 16 and the row one less, so t
        // = 0 maps to row 0, column 16.
        t = cypherGrid.indexOf(myChar);
        myColumn = t % 16;
        if (myColumn == 0) {
            myColumn = 16;
            myRow = t / 16;
        } else {
            myRow = (t / 16) + 1;
        }
    }

    //Search 'cypherGrid' for a given row and column so that we can
    //get the character which is one row up or one column to the right
    //after we move a character pair.
    public String SearchCypherGrid(String cypherGrid, Integer cypherRow, Integer cypherColumn) {
        Integer i;

        // Inverts GetRowColumn. Row 2, column 4 gives index 16 - 16... more exactly 32 - 16 + 4 =
        // 20, and row 0, column 16 gives index 0.
        i = ((cypherRow * 16) - 16) + cypherColumn;
        return cypherGrid.substring(i, i + 1);
    }

    public String PlayFairEncrypt(String clearText) {
        Integer c1Row = 0;
        Integer c1Column = 0;
        Integer c2Row = 0;
        Integer c2Column = 0;
        String encryptText = null;

        // Steps over the text in pairs; the first branch covers a position with no pair left.
        for (int i = 0; i <= clearText.length(); i += 2) {
            if (i == clearText.length()) {
                encryptText = encryptText + clearText.substring(i, i + 1);
            } else {
                GetRowColumn(clearText.substring(i, i + 1), cypherGrid, c1Row, c1Column);
                GetRowColumn(clearText.substring(i + 1, (i + 1) + 1), cypherGrid, c2Row, c2Column);

                /* Encrypt characters pairs */
                if (c1Column == c2Column) {
                    // For a shared column, each character moves one row down, and row 16 wraps to
                    // row 1.
                    if (c1Row == 16) {
                        c1Row = 1;
                    } else {
                        c1Row = c1Row + 1;
                    }

                    encryptText = encryptText + SearchCypherGrid(cypherGrid, c1Row, c1Column);

                    if (c2Row == 16) {
                        c2Row = 1;
                    } else {
                        c2Row = c2Row + 1;
                    }

                    encryptText = encryptText + SearchCypherGrid(cypherGrid, c2Row, c2Column);

                } else if (c1Row == c2Row) {
                    encryptText = encryptText + SearchCypherGrid(cypherGrid, c2Row, c2Column)
                            + SearchCypherGrid(cypherGrid, c1Row, c1Column);
                } else {
                    encryptText = encryptText + SearchCypherGrid(cypherGrid, c1Row, c2Column)
                            + SearchCypherGrid(cypherGrid, c2Row, c1Column);
                }
            }

        }
        return encryptText;
    }

    public String PlayFairDecrypt(String encryptText, String cypherGrid) {
        Integer c1Row = 0;
        Integer c1Column = 0;
        Integer c2Row = 0;
        Integer c2Column = 0;
        String decryptText = null;

        for (int i = 0; i < encryptText.length(); i += 2) {
            // An odd-length text leaves one final character, which is copied unchanged.
            if (i == encryptText.length() - 1) {
                System.out.println("caca1 ");
                // The null checks let the first appended piece start the result rather than being
                // joined to a previous value.
                if (decryptText == null) {
                    decryptText = "" + encryptText.substring(i, i + 1);
                } else {
                    decryptText = decryptText + encryptText.substring(i, i + 1);

                }
                System.out.println("caca2 ");
            } else {
                System.out.println("caca3");
                GetRowColumn(encryptText.substring(i, i + 1), cypherGrid, c1Row, c1Column);
                System.out.println("caca3.5");
                GetRowColumn(encryptText.substring(i + 1, (i + 1) + 1), cypherGrid, c2Row, c2Column);

                /* Decrypt characters pairs */
                System.out.println("caca4");
                // Same-column pairs move one row up, and row 0 wraps to row 16. The same-row swap
                // and the rectangle rule are their own inverses, so those branches match
                // encryption.
                if (c1Column == c2Column) {
                    if (c1Row == 0) {
                        c1Row = 16;
                    } else {
                        c1Row = c1Row - 1;
                    }
                    if (decryptText == null) {
                        decryptText = "" + SearchCypherGrid(cypherGrid, c1Row, c1Column);
                    } else {
                        decryptText = decryptText + SearchCypherGrid(cypherGrid, c1Row, c1Column);
                    }
                    if (c2Row == 0) {
                        c2Row = 16;
                    } else {

                        c2Row = c2Row - 1;
                    }

                    decryptText = decryptText + SearchCypherGrid(cypherGrid, c2Row, c2Column);
                } else if (c1Row == c2Row) {
                    if (decryptText == null) {
                        decryptText = "" + SearchCypherGrid(cypherGrid, c2Row, c2Column)
                                + SearchCypherGrid(cypherGrid, c1Row, c1Column);
                    } else {
                        decryptText = decryptText + SearchCypherGrid(cypherGrid, c2Row, c2Column)
                                + SearchCypherGrid(cypherGrid, c1Row, c1Column);
                    }
                } else {
                    if (decryptText == null) {
                        decryptText = "" + SearchCypherGrid(cypherGrid, c1Row, c2Column)
                                + SearchCypherGrid(cypherGrid, c2Row, c1Column);
                    } else {

                        decryptText = decryptText + SearchCypherGrid(cypherGrid, c1Row, c2Column)
                                + SearchCypherGrid(cypherGrid, c2Row, c1Column);
                    }
                }
            }

        }
        return decryptText;
    }

    public String GetCypherGridASCII(String cypherKey) {
        Integer i;
        Integer j; 
        Integer k;
        Integer n;
        // Marks each character code 'Y' once it is placed in the grid, so no code appears twice.
        char[] charUsed = new char[255];
        String linea = "";
        StringBuilder contentBuilder = new StringBuilder();

        try (BufferedReader br = new BufferedReader(new FileReader("C:\\ADM3000\\ASCII.CFG"))) {

            String sCurrentLine;
            while ((sCurrentLine = br.readLine()) != null) {
                contentBuilder.append(sCurrentLine).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        linea = contentBuilder.toString();
        // The file must yield at least 255 characters, otherwise substring throws. A read failure
        // leaves the content empty, which leads to that same exception.
        linea = linea.substring(0, 255);
        char[] charASCII = linea.toCharArray();

        for (i = 0; i < 255; i++) {
            charUsed[i] = 'N';
        }
        // Overwrites the file's characters with codes 0 to 254, so charASCII[n] always equals
        // (char) n and only the file's length matters.
        for (k = 0; k < 255; k++) {
            charASCII[k] = (char) k.intValue();
        }
        String cypherGrid = null;
        // Key characters come first, in order of first appearance, with repeats skipped. For
        // example, key "BAB" starts the grid with "BA".
        for (j = 0; j < cypherKey.length(); j++) {
            // Every key character must have a code below 255, otherwise indexing charUsed throws.
            n = (int) cypherKey.substring(j, j + 1).charAt(0);
            if (charUsed[n] != 'Y') {
                charUsed[n] = 'Y';
                if (cypherGrid == null) {
                    cypherGrid = "" + charASCII[n];
                } else {
                    cypherGrid = cypherGrid + charASCII[n];
                }
            }
        }

        // Appends every code from 0 to 254 that the key did not use, in ascending order. With
        // "BAB", this fills in all codes except 65 and 66.
        for (i = 0; i < 255; i++) {
            if (charUsed[i] != 'Y') {
                if (cypherGrid == null) {
                    cypherGrid = "" + charASCII[i];
                }
                cypherGrid = cypherGrid + charASCII[i];
            }
        }
        return cypherGrid;
    }

}
