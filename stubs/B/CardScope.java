// Stand-in for androidx.compose.foundation.layout.ColumnScope (the receiver of Card content) under the name the code uses.
package B;

public interface CardScope extends androidx.compose.foundation.layout.ColumnScope {
}
