/*
 * Draws `limit` distinct random integers from the inclusive range [lowerBound, upperBound] by
 * rejection. Each candidate is checked against the slots already filled and kept only if new. For
 * example, limit 3 over 1..5 might draw 4, 4, 2, 5 and return {4, 2, 5}.
 */
package glc.learningames.simpleframework;

import java.util.Arrays;
import java.util.Random;

public class RandomizerHelper
{
    
    public static int[] randomUniqueNumbers(int limit, int lowerBound, int upperBound) throws Exception
    {
        // The range holds upper−lower+1 values: 1..5 gives 5, so a limit of 6 throws. When limit
        // nears that count, more draws get rejected before each new value.
        if (limit > (upperBound - lowerBound) + 1)
        {
            throw new Exception("Limit must be greater of upperBound subtracted by lowerBound.");
        } 
        
        int[] uniqueNumbers = new int[limit];
        int index = 0;
        int tempNumber;
        while (index < limit)
        {
            Random r = new Random();
            // nextInt(n) yields 0..n−1. Adding lowerBound shifts it, for example n=5 and lower 1
            // gives 1..5.
            tempNumber = r.nextInt((upperBound - lowerBound) + 1) + lowerBound;
            // only the slots filled so far count as taken
            boolean found = findNumber(Arrays.copyOf(uniqueNumbers, index), tempNumber);
            
            if (found == false)
            {
                uniqueNumbers[index] = tempNumber;
               
                
                
                index++;
            }
        }
        
        return uniqueNumbers;
    }    
    
    /**
     * Linear scan that returns true on the first match. An empty array gives false.
     */
    public static boolean findNumber(int[] uniqueNumbers, int number)
    {
        boolean found = false;
        for(int i = 0; i < uniqueNumbers.length; i++) {
            if(uniqueNumbers[i] == number) {
                found = true;
                break;
            }
        }
        
        return found;
    }
}
